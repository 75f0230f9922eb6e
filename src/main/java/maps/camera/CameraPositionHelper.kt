/*
 * Flattens a camera position to zero tilt and bearing, keeping its target and zoom.
 */
package maps.camera

import com.google.android.gms.maps.model.CameraPosition

object CameraPositionHelper {
    fun stripTiltAndBearing(position: CameraPosition?): CameraPosition? {
        if (position == null) return null
        // Null also means already flat: bearing 0 and tilt 0 need no new position.
        if (position.bearing == 0.0f && position.tilt == 0.0f) {
            return null
        }
        val location = checkNotNull(position.target) { "location must not be null." }
        return CameraPosition(location, position.zoom, 0.0f, 0.0f)
    }
}
