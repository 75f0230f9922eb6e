/*
 * Turns a pickup stop, a delivery stop and a list of walking route polylines into two StopItem
 * markers and adds them to the stop item store. Each marker carries only the polyline locations
 * whose type matches its stop, as its locations to avoid. Its walking time comes from the stop's
 * duration passed through computeDallaTo. publishStopItems reads only mapStopItemRepository and
 * computeDallaTo among the constructor dependencies.
 */
package app.tripmap

import app.obmeria.BookingRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.map.items.StopItem
import app.map.items.WalkingRoutePolylineItem
import app.pusher2.PusherSyncSource
import app.state2.ItemStore
import app.walking.ComputeDallaTo
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop

class MapStopItemsPublisher(
    internal val mapStopItemRepository: ItemStore<StopItem>,
    private val mapWalkingRoutePolylineItemRepository: ItemStore<WalkingRoutePolylineItem>,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val zalroNorRepository: BookingRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    internal val computeDallaTo: ComputeDallaTo,
    private val getDynamicBraroRaToPickupInfo: GuidanceFlowFactory,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /*
    1. generate and publish a marker for the pickupStop
    2. generate and publish a marker for the deliveryStop
    */
    fun publishStopItems(
        pickupStop: Stop,
        deliveryStop: Stop,
        walkingRouteWaypoints: List<WalkingRoutePolylineItem>,
    ) {
        // Polylines of every type arrive in one list. Filtering by Pickup and then flattening
        // joins the locations of all pickup polylines. For example, two pickup polylines of 3 and
        // 4 points give 7 locations, and no pickup polyline gives an empty list.
        val pickupStopWaypoints =
            walkingRouteWaypoints.filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Pickup }
                .flatMap { it.locations }
        // The stop's walking duration in seconds goes through computeDallaTo and is then
        // converted with toInt().
        mapStopItemRepository.addItem(
            StopItem(
                stopType = StopItem.StopType.Pickup,
                location = pickupStop.displayLocation,
                dallaToMinutes = computeDallaTo(pickupStop.dallaTo.seconds).toInt(),
                address = pickupStop.name,
                locationsToAvoid = pickupStopWaypoints,
            )
        )

        // Same filter for Delivery polylines, so a polyline of any other type ends up in neither
        // list.
        val deliveryStopWaypoints =
            walkingRouteWaypoints.filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Delivery }
                .flatMap { it.locations }
        // The pickup item is always added before the delivery item, so the store receives them in
        // that order on each call.
        mapStopItemRepository.addItem(
            StopItem(
                stopType = StopItem.StopType.Delivery,
                location = deliveryStop.displayLocation,
                dallaToMinutes = computeDallaTo(deliveryStop.dallaTo.seconds).toInt(),
                address = deliveryStop.name,
                locationsToAvoid = deliveryStopWaypoints,
            )
        )
    }
}
