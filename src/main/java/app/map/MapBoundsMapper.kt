/*
 * Reads the map's current camera position and returns CameraPositionHelper.stripTiltAndBearing's
 * possibly null result.
 */
package app.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.GoogleMap
import maps.camera.CameraPositionHelper

internal object MapBoundsMapper : (GoogleMap) -> CameraPosition? {

    override fun invoke(it: GoogleMap): CameraPosition? = CameraPositionHelper.stripTiltAndBearing(it.cameraPosition)
}
