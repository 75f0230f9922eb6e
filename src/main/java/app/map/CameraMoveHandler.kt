/*
 * Reacts to a map by turning its current camera position into an animation through the supplied
 * handler, storing it as the delegate's pending animation and then running it on that map.
 */
package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition

class CameraMoveHandler(
    private val mapDelegate: MapDelegate,
    private val cameraChangeHandler: (CameraPosition) -> CameraAnimation
) : (GoogleMap) -> Unit {
    override fun invoke(googleMap: GoogleMap): Unit = with(mapDelegate) {
        val cameraPosition = googleMap.cameraPosition
        val animation = cameraChangeHandler(cameraPosition)
        pendingCameraAnimation = animation
        executeAnimateCameraCore(googleMap)
    }
}
