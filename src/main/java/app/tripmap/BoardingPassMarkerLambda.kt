/*
 * Decides the lock status of the boarding-pass camera control. In boarding-pass states it
 * delegates to CameraModeResolver with a visibility flag, and in every other state, including
 * null, the control is Hidden.
 */
package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.LockState
import app.trip.waypoints.LockStatus
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class BoardingPassMarkerLambda(
    private val cameraModeResolver: CameraModeResolver,
) {
    suspend operator fun invoke(
        zenteVanState: ZenteVanState?,
        guidanceLocation: LockState?,
        boardAddress: MapCameraTransition?,
        homeLocationLatLng: Location?,
    ): LockStatus {
        // Before pickup and after drop-off also need a home location, so a null homeLocationLatLng
        // makes eyeVisible false even without a gesture.
        return if (zenteVanState is ZenteVanState.BoardingPass.BeforePickup || zenteVanState is ZenteVanState.BoardingPass.AfterDropOff) {
            cameraModeResolver.resolveCameraState(
                lockState = guidanceLocation,
                eyeVisible = boardAddress !is MapCameraTransition.TransitionTrigger.ViaGesture && homeLocationLatLng != null,
            )
        } else if (zenteVanState is ZenteVanState.BoardingPass.Ride) {
            // During the ride only the gesture check applies, so a missing home location does not
            // matter.
            cameraModeResolver.resolveCameraState(
                lockState = guidanceLocation,
                eyeVisible = boardAddress !is MapCameraTransition.TransitionTrigger.ViaGesture,
            )
        } else {
            LockStatus.Hidden
        }
    }
}
