package app.tripmap

import app.map.items.MapZoomState
import app.trip.waypoints.ServiceAreaState
import io.jallalio.neptune.contract.model.Location

/**
 * The map zoom that shows [create]'s locations (its callers
 * `OrderStopsLambda` and `WalkingRoutePolylineMapper`), with the padding of the trip map's zoom
 * (`TripMapZoomViewModel.zoomToLocations`): 80 dp around stops and areas, 2 dp around an
 * out-of-service area.
 */
class CreateZoomToBounds {

    fun create(locations: List<Location>, serviceAreaState: ServiceAreaState): MapZoomState.ZoomToBounds {
        val zoomPadding = when (serviceAreaState) {
            is ServiceAreaState.DefaultServiceArea -> 88f
            is ServiceAreaState.OutOfServiceArea -> 10f
        } - 8
        return MapZoomState.ZoomToBounds(bounds = locations, zoomPaddingInDp = zoomPadding)
    }
}
