/*
 * Turns each zoom target emitted to this RxJava consumer into a map zoom request on the trip map
 * zoom view model.
 */
package app.fragment

import app.tripmap.ZoomTargetProvider
import app.map.items.MapZoomState
import app.map.items.ZoomLevel
import io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class TripZoomBoundsConsumer<T : Any>(private val viewModel: TripMapZoomViewModel) :
    Consumer<T> {

    override fun accept(onNext: T) {
        // The unchecked cast throws ClassCastException if an item is not a ZoomTarget, whatever T
        // is declared as.
        val zoomTarget = onNext as ZoomTargetProvider.ZoomTarget
        Logger.log("getTripZoomBounds - $zoomTarget")
        if (zoomTarget is ZoomTargetProvider.ZoomTarget.ZoomLocation) {
            viewModel.mapZoomRepository.setConfig(
                MapZoomState.ZoomToLocation(
                    zoomTarget.location,
                    ZoomLevel.Default
                )
            )
            return
        }
        // Targets that are neither a location nor bounds are only logged.
        if (zoomTarget is ZoomTargetProvider.ZoomTarget.ZoomBounds) {
            viewModel.zoomToLocations(
                zoomTarget.bounds,
                zoomTarget.zoomPadding
            )
        }
    }
}
