package app.map

import com.google.android.gms.maps.model.CameraPosition
import mf.b_2
import app.map.camera.stripTiltAndBearing

internal object MapBoundsMapper : (b_2) -> CameraPosition? {

    /**
     * Current camera position with tilt and bearing stripped, or null.
     */
    override fun invoke(it: b_2): CameraPosition? = it.c().stripTiltAndBearing()
}
