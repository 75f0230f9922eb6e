package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.model.CameraPosition

class CameraMoveHandler(
    private val mapDelegate: MapDelegate,
    private val cameraChangeHandler: (CameraPosition) -> CameraAnimation
) : (mf.b_2) -> Unit {
    /**
     * The animation is stored as pending on the delegate before executeAnimateCameraCore is called
     * with the same map.
     */
    override fun invoke(googleMap: mf.b_2): Unit = with(mapDelegate) {
        val cameraPosition = googleMap.c()
        val animation = cameraChangeHandler(cameraPosition)
        pendingCameraAnimation = animation
        executeAnimateCameraCore(googleMap)
    }
}
