package app.tripmap

import app.pusher2.PusherSyncSource
import app.trip.waypoints.ServiceAreaState
import app.altatro.ZenteVanStateRepository
import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

/**
 * Holds the dependencies used to choose the region that frames the map for a trip.
 */
class ZoomBoundsProvider(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val locationRepository: LocationViewModel,
    val getVehicleLocation: VehicleAndTripInfoFlowFactory,
) {
    /**
     * Identifies the trip context of an initial zoom: the current [ZenteVanState] together with the
     * active [tripId].
     */
    data class InitialZoomKey(
        val zenteVanState: ZenteVanState,
        val tripId: String,
    )

    /**
     * Describes how the map should be zoomed for the current trip context.
     *
     * [ZoomBounds] represents a region around which padding should be applied. [ZoomLocation]
     * zooms to a location instead of a bounding box.
     */
    sealed class ZoomState {
        /**
         * Nullable because only [ZoomLocation] may lack a trip context; [ZoomBounds] always
         * carries one.
         */
        abstract val initialZoomKey: InitialZoomKey?

        data class ZoomBounds(
            override val initialZoomKey: InitialZoomKey,
            val bounds: List<Location>,
            val zoomPadding: ServiceAreaState = ServiceAreaState.DefaultServiceArea,
        ) : ZoomState()

        /**
         * Both fields default to null, so `ZoomLocation()` describes a zoom with neither a trip
         * context nor a target location.
         */
        data class ZoomLocation(
            override val initialZoomKey: InitialZoomKey? = null,
            val location: Location? = null,
        ) : ZoomState()
    }
}
