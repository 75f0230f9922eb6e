package app.servicearea.injection

/**
 * The service-area data module: its instance selects the service-area providers of
 * `app.injection.modules`.
 */
class ServiceAreaDataModule
