package app.tripmap

import app.map.items.MapZoomState
import app.trip.waypoints.PickupMode
import app.trip.waypoints.PickupMode.DropOffMode
import app.trip.waypoints.PickupMode.PickupOnlyMode
import app.trip.waypoints.ServiceAreaState
import app.tripmap.TripBoundsCalculator.Result as BoundsResult

/**
 * Mapper component for converting the provided zenteVanState and zoomData inputs
 *
 * Based on the current [PickupMode] and zoomData it produces a [MapZoomState.ZoomToBounds]
 * for the delivery area locations in [PickupOnlyMode] or for the pickup area locations in [DropOffMode],
 * and null otherwise.
 */
class WalkingRoutePolylineMapper(
    private val owner: TripZoomDependencies
) {
     operator fun invoke(
        zenteVanState: PickupMode?,
        zoomData: BoundsResult?
    ): MapZoomState.ZoomToBounds? {
        // The checks run in this order. Pickup-only mode zooms to the delivery area and drop-off
        // mode to the pickup area. An absent or empty list for the current mode yields null, never
        // empty bounds.
        return if (zoomData?.deliveryAreaLocations?.isNotEmpty() == true && zenteVanState is PickupOnlyMode) {
            owner.createZoomToBounds.create(
                locations = zoomData.deliveryAreaLocations,
                serviceAreaState = ServiceAreaState.DefaultServiceArea
            )
        } else if (zoomData?.pickupAreaLocations?.isNotEmpty() == true && zenteVanState is DropOffMode) {
            owner.createZoomToBounds.create(
                locations = zoomData.pickupAreaLocations,
                serviceAreaState = ServiceAreaState.DefaultServiceArea
            )
        } else {
            null
        }
    }

}
