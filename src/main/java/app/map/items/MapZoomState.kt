/*
 * A zoom request: idle, fit a list of locations with dp padding, or show one location at a zoom
 * level.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

sealed class MapZoomState {
    data object Idle : MapZoomState()
    data class ZoomToBounds(val bounds: List<Location>, val zoomPaddingInDp: Float): MapZoomState()
    data class ZoomToLocation(val location: Location, val zoomLevel: ZoomLevel): MapZoomState()
}
