package app.fragment

import app.tripmap.ZoomTargetProvider
import app.map.items.MapZoomState
import app.map.items.ZoomOrigin
import io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel
import logging.Logger
import functions.ValueConsumer

internal class TripZoomBoundsConsumer<T>(private val viewModel: TripMapZoomViewModel) :
    ValueConsumer<T> {

    override fun accept(onNext: T) {
        // Unchecked cast: a value that is not a ZoomTarget throws ClassCastException, whatever T
        // is.
        val zoomTarget = onNext as ZoomTargetProvider.ZoomTarget
        Logger.log("getTripZoomBounds - $zoomTarget")
        if (zoomTarget is ZoomTargetProvider.ZoomTarget.ZoomLocation) {
            viewModel.mapZoomRepository.update(
                MapZoomState.ZoomToLocation(
                    zoomTarget.location,
                    ZoomOrigin.Trip.Default
                )
            )
            // Returning here keeps a location target out of the bounds branch; other target kinds
            // are only logged.
            return
        }
        if (zoomTarget is ZoomTargetProvider.ZoomTarget.ZoomBounds) {
            viewModel.zoomToLocations(
                zoomTarget.bounds,
                zoomTarget.zoomPadding
            )
        }
    }
}
