/*
 * Applies requested padding to a GoogleMap through the controller's delegate, capping each side so
 * some of the map stays unpadded. It stops camera-idle tracking, records the capped padding on the
 * delegate, sets it on the map and rebuilds the camera from the position read beforehand.
 */
package app.map

import app.map.items.MapPaddingState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.cancelChildren
import io.jallalio.neptune.shared.map.scene.MapMetricsGetter

internal class PaddingUpdater(
  private val controller: MapController,
  private val sceneProvider: MapMetricsGetter,
  private val padding: MapPaddingState
) : (GoogleMap) -> Unit {
  override fun invoke(googleMap: GoogleMap): Unit = with(controller.mapDelegate) {

    // Idling is switched off and the idler's child coroutines are cancelled before the padding and
    // camera change.
    mapCameraMovementIdler.isIdling = false
    mapCameraMovementIdler.scope.coroutineContext.cancelChildren()
    val cameraPosition = googleMap.cameraPosition

    val mapMetrics = sceneProvider()
    // Each side is capped just under half the map dimension: a width of 1080 gives 539, and widths
    // of 0 or 1 give 0.
    val maxHorizontalPadding = Math.max(0, (mapMetrics.width / 2) - 1)
    val maxVerticalPadding = Math.max(0, (mapMetrics.height / 2) - 1)

    val left = Math.min(padding.left, maxHorizontalPadding)
    val top = Math.min(padding.top, maxVerticalPadding)
    val right = Math.min(padding.right, maxHorizontalPadding)
    val bottom = Math.min(padding.bottom, maxVerticalPadding)
    val constrainedPadding = MapPaddingState(
      left = left,
      top = top,
      right = right,
      bottom = bottom
    )

    // True when any side was reduced; for example, left 600 on a width of 1080 becomes 539 and
    // triggers the warning.
    val actualSetPaddingsConstrained =
      !(left >= padding.left && top >= padding.top && right >= padding.right && bottom >= padding.bottom)

    if (actualSetPaddingsConstrained) {
      logging.Logger.w("Desired paddings for map were constrained, desired=$padding, constrained=$constrainedPadding")
    }
    mapPadding = constrainedPadding
    googleMap.setPadding(left, top, right, bottom)
    // Keep target, zoom and bearing but reset the tilt
    updateCameraPosition(googleMap) {
      val target = cameraPosition.target
      checkNotNull(target) { "location must not be null." }
      CameraPosition(
        target,
        cameraPosition.zoom,
        0f,
        cameraPosition.bearing
      )
    }
  }
}
