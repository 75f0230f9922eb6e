package app.billing.di

/**
 * The billing-address module: its instance selects the providers of the billing-address client
 * (`ClientModule.provideSwitchableClient`) and its call decorator (`ActivityEventModule.provideConfiguredService`).
 */
class CoreModule
