package app.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.GoogleMap
import app.map.camera.stripTiltAndBearing

internal object MapBoundsMapper : (GoogleMap) -> CameraPosition? {

    /**
     * Current camera position with tilt and bearing stripped, or null.
     */
    override fun invoke(it: GoogleMap): CameraPosition? = it.cameraPosition.stripTiltAndBearing()
}
