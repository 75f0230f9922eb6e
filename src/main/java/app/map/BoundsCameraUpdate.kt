/*
 * Turns any current camera position into a 200-duration Bounds animation using the fixed bounds
 * and padding; the incoming position is ignored.
 */
package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

internal class BoundsCameraUpdate(
    private val bounds: LatLngBounds,
    private val padding: Int
) : (CameraPosition) -> CameraAnimation {

    override fun invoke(it: CameraPosition): CameraAnimation =
        CameraAnimation.Bounds(
            duration = 200,
            bounds = bounds,
            padding = padding
        )
}
