package app.tripmap

import app.directions.state.DirectionsStore
import app.map.items.WalkingRoutePolylineItem
import app.state2.ItemStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * WalkingRoutePolylineDependencies groups the dependencies used for updating the pedestrian polylines on the map.
 *
 * This class encapsulates the use cases for requesting the walking route polyline items,
 * fetching walking directions, and updating the map polyline items.
 *
 */
class WalkingRoutePolylineDependencies(
    val requestMapWalkingRoutePolylineItems: DeliveryRouteFactory,
    val walkingDirectionsRepository: DirectionsStore,
    val mapWalkingRoutePolylineItemRepository: ItemStore<WalkingRoutePolylineItem>,
    val getDynamicBraroRaToPickupInfo: GuidanceFlowFactory,
    val defaultDispatcher: CoroutineDispatcher
)
