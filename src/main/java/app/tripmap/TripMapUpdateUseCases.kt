/*
 * Holds the collaborators used to update trip map items, going by property names: stops, stop
 * areas, service areas, customer, vehicle with bearing, walking route, trip endpoints and
 * minimised items. It also holds pickup guidance, area finder setup, zoom state and a dispatcher.
 */
package app.tripmap

import kotlinx.coroutines.CoroutineDispatcher

/**
 * It has no behaviour of its own, so any ordering between these updaters lies with the code that
 * uses them.
 */
class TripMapUpdateUseCases(

    val updateMapStopItems: MapStopItemsPublisher,
    val updateMapStopAreaItems: MapStopAreaPublisher,

    val updateMapServiceAreaBoundingBoxItems: ServiceAreaOutlineSource,
    val updateMapServiceAreaOutlineItems: ServiceAreaDependencies,
    val updateMapServiceAreasItems: ServiceAreaContext,

    val updateMapCustomerItems: MapCustomerItemsUpdater,
    val updateMapStopAreaLabelItems: StopAreaLabelMapper,
    val updateMapVehicleWithBearingItems: VehicleBearingState,
    val requestDynamicBraroRaToPickup: GuidanceCoordinator,
    val updateMapWalkingRoutePolylineItems: WalkingRoutePolylineDependencies,
    val updateMapTripEndpointItems: MapTripEndpointItems,
    val updateMapMinimisedItems: MapMinimisedItemUpdater,
    val initializeAreaFinder: Flow2,
    val updateTripMapZoomState: TripMapZoomUseCase,
    val updateMapZoomState: MapZoomStateUpdater,
    val defaultDispatcher: CoroutineDispatcher,
)
