package app.random

/**
 * The random-source module: its instance selects the provider of
 * [app.injection.modules.RandomProviderFactory].
 */
class RandomInput
