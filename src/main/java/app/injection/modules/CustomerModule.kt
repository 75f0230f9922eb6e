package app.injection.modules

/**
 * The customer module: its instance selects the customer providers of this package
 * (profile, preferences, SMS retriever).
 */
class CustomerModule
