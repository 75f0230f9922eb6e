package app.tripmap

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependencies for updating the trip map zoom state from the customer location,
 * the map movement state and the trip flow state.
 */
internal class TripMapZoomUseCase(
    val tripMapStateRepository: TripMapStateRepository,
    val getTripMapZoomStateForCustomerLocation: CustomerLocationZoomDependencies,
    val getTripMapZoomStateForMapMovementState: MapMovementHandler,
    val getTripMapZoomStateForZenteVanState: CustomerLocationSyncUseCase,
    val defaultDispatcher: CoroutineDispatcher,
)
