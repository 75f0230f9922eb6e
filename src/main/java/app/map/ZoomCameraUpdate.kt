package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.model.CameraPosition
import kotlin.math.ln

/**
 * Example: factor 1.55 adds one zoom level, 1.0 adds none, factors below 1 zoom out.
 */
internal class ZoomCameraUpdate(private val zoomFactor: Float) : (CameraPosition) -> CameraAnimation {

    /**
     * log is base e. convert the input to zoom by log base 1.55.
     */
    override fun invoke(cameraPosition: CameraPosition): CameraAnimation.Zoom =
        (ln(zoomFactor.toDouble()) / ln(1.55)).toFloat()
            .let { cameraPosition.zoom + it }
            .let { CameraAnimation.Zoom(it) }
}
