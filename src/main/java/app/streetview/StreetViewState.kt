/*
 * Holds screen state: a panorama that starts null and two y3_2.g holders, one seeded with a v_2 at
 * LatLng(0.0, 0.0) and one with an all-zero camera.
 */
package app.streetview

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import app.compose.runtime.y3_2
import mf.h_2
import of.u_2
import of.v_2

class StreetViewState {
  var panorama: h_2? = null
  val locationState =
    y3_2.g(
            v_2(arrayOf<u_2>(), LatLng(0.0, 0.0), "")
        )
  val cameraState =
    y3_2.g(
            StreetViewPanoramaCamera(0.0f, 0.0f, 0.0f)
        )
}
