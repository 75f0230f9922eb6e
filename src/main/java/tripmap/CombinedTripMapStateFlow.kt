/*
 * Merges several state flows into one flow of ViewState by pairing their latest values by position
 * and casting each one to a fixed button-state type. Nothing is combined until a collector
 * subscribes, and each later emission from any source yields a fresh ViewState built from the
 * newest value of every flow.
 */
package tripmap

import app.trip.waypoints.SheetAnchor
import app.trip.waypoints.SheetVisibility
import app.trip.waypoints.TrackingState
import app.trip.waypoints.NavigationTarget
import app.trip.waypoints.SheetDisplay
import app.trip.waypoints.TripDisplayState
import app.trip.waypoints.LockStatus
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the map's seven button state flows into a single [ViewState].
 */
internal class CombinedTripMapStateFlow(private vararg val flows: Flow<*>) : Flow<ViewState> {

    /**
     * combine emits nothing until every source flow has produced at least one value.
     */
    override suspend fun collect(collector: FlowCollector<ViewState>) =
        combine(*flows) {
            // Order is a precondition: the constructor's flows must arrive in exactly this order,
            // at least seven of them, or the cast throws ClassCastException or the index throws
            // IndexOutOfBoundsException; any flows past the seventh are ignored.
            val addressSelectorState = it[0] as SheetAnchor
            val navigateButtonState = it[1] as NavigationTarget
            val zoomButtonState = it[2] as LockStatus
            val backButtonState = it[3] as TrackingState
            val vehicleButtonState = it[4] as TripDisplayState
            val areaFinderButtonState = it[5] as SheetVisibility
            val pickupStopPreviewButtonState = it[6] as SheetDisplay

            ViewState(
                addressSelectorState = addressSelectorState,
                navigateButtonState = navigateButtonState,
                zoomButtonState = zoomButtonState,
                backButtonState = backButtonState,
                vehicleButtonState = vehicleButtonState,
                areaFinderButtonState = areaFinderButtonState,
                pickupStopPreviewButtonState = pickupStopPreviewButtonState,
            )
        }.collect(collector)
}
