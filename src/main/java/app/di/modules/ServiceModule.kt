package app.di.modules

/** The service module: its instance selects [ContextServiceModule]'s provider. */
class ServiceModule
