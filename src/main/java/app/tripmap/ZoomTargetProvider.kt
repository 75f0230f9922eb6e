/*
 * Groups the state repositories, trip info source and location sources used for map zooming, and
 * defines the two zoom targets. A target is either one location or a list of locations to fit,
 * with a ServiceAreaState padding that defaults to DefaultServiceArea.
 */
package app.tripmap

import app.location5.LocationViewModel
import app.pusher2.PusherSyncSource
import app.trip.waypoints.ServiceAreaState
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class ZoomTargetProvider(
    val tripMapStateRepository: TripMapStateRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val locationRepository: LocationViewModel,
    val getVehicleLocation: VehicleAndTripInfoFlowFactory,
) {
    sealed class ZoomTarget {
        data class ZoomLocation(val location: Location) : ZoomTarget()

        data class ZoomBounds(
            val bounds: List<Location>,
            val zoomPadding: ServiceAreaState = ServiceAreaState.DefaultServiceArea,
        ) : ZoomTarget()
    }
}
