package app.location2.injection

/**
 * The closest-service-area module: its instance selects
 * [app.injection.modules.ServiceAreaRepositoryModule.provideClosestServiceAreaUseCase].
 */
class ClosestServiceAreaModule
