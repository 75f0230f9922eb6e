/*
 * Clears the delegate's pending camera animation when the map reports it finished, so idle
 * handling won't rerun it; cancellation only logs.
 */
package app.map

import logging.Logger
import com.google.android.gms.maps.GoogleMap

class CameraAnimationCallback(
    private val delegate: MapDelegate
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        Logger.log("executeAnimateCameraCore - animateCamera - onFinish")
        delegate.pendingCameraAnimation = null
    }

    override fun onCancel() {
        Logger.log("executeAnimateCameraCore - animateCamera - onCancel")
    }
}
