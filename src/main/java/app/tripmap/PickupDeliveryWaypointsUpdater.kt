package app.tripmap

import app.map.items.WalkingRoutePolylineItem
import app.map.items.WalkingRoutePolylineItem.WalkingRoutePolylineType
import directions2.DirectionsResult
import brarora.DynamicBraroRaInfo
import brarora.WalkingDirectionsCacheKey

/**
 * Item uses for updating pickup and dropoff pedestrian routes
 * @property owner - The dependencies required for updating the map.
 */
class PickupDeliveryWaypointsUpdater(
    private val owner: WalkingRoutePolylineDependencies
) {
    /**
     * Processes latest Pedestrian route to PickupStop and DeliveryStop and adds to MapRepository
     */
     operator fun invoke(
        stopsToDirectionsMap: Map<WalkingRoutePolylineType, WalkingDirectionsCacheKey>,
        updatedWalkingDirections: Map<WalkingDirectionsCacheKey, DirectionsResult>,
        liveUpdates: DynamicBraroRaInfo?
    ) {
        // A missing type key or a missing result gives null. A result that is present but not a
        // Success also gives null.
        val pedestrianPickupResult = updatedWalkingDirections[stopsToDirectionsMap[WalkingRoutePolylineType.Pickup]] as? DirectionsResult.Success
        val pedestrianDropOffResult = updatedWalkingDirections[stopsToDirectionsMap[WalkingRoutePolylineType.Delivery]] as? DirectionsResult.Success

        if (pedestrianPickupResult != null) {
            owner.mapWalkingRoutePolylineItemRepository.addItem(
                WalkingRoutePolylineItem(
                WalkingRoutePolylineType.Pickup,
                pedestrianPickupResult.path
            )
            )
        } else if (liveUpdates != null) {
            owner.mapWalkingRoutePolylineItemRepository.addItem(
                WalkingRoutePolylineItem(
                WalkingRoutePolylineType.Pickup,
                emptyList()
            )
            )
        } else {
            // With neither a pickup route nor live updates, the pickup item is removed.
            owner.mapWalkingRoutePolylineItemRepository.removeItem(WalkingRoutePolylineType.Pickup.id)
        }

        // Delivery has no live-update fallback, so anything but a successful route removes it.
        if (pedestrianDropOffResult != null) {
            owner.mapWalkingRoutePolylineItemRepository.addItem(
                WalkingRoutePolylineItem(
                WalkingRoutePolylineType.Delivery,
                pedestrianDropOffResult.path
            )
            )
        } else {
            owner.mapWalkingRoutePolylineItemRepository.removeItem(WalkingRoutePolylineType.Delivery.id)
        }
    }

}
