/*
 * Turns map zoom states into one-shot zoom requests on the view model. A location state or a
 * bounds state posts a fresh Event to zoomTarget. Idle and any other state leave zoomTarget
 * unchanged, so no request is sent for them.
 */
package app.map2

import app.map.items.MapZoomState
import app.util.event.Event
import io.jallalio.neptune.shared.map.scene.MapViewModel

class MapZoomStateHandler(private val receiver: MapViewModel) : (MapZoomState) -> Unit {

  override fun invoke(mapZoomState: MapZoomState) {
    if (mapZoomState !is MapZoomState.Idle) {
      when (mapZoomState) {
        is MapZoomState.ZoomToLocation -> receiver.zoomTarget.value = Event(MapViewModel.ZoomRequest.ZoomToLocation(
            location = mapZoomState.location, zoomLevel = mapZoomState.zoomLevel))
        is MapZoomState.ZoomToBounds -> receiver.zoomTarget.value = Event(MapViewModel.ZoomRequest.ZoomToBounds(
            bounds = mapZoomState.bounds, zoomPaddingInDp = mapZoomState.zoomPaddingInDp))
        else -> Unit
      }
    }
  }
}
