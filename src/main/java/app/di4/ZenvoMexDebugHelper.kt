package app.di4

/** The module holding the Adjust tokens provider; its instance selects [ProviderFactory.provideAdjustTokens]. */
class ZenvoMexDebugHelper
