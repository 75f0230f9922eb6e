package app.map.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * Moves carry the GoogleMap camera-move reason; an idle camera also reports its target.
 */
interface MapCameraListener {

 fun onCameraIdle(reason: Int, target: LatLng?)

 fun onCameraMoveStarted(reason: Int)
}
