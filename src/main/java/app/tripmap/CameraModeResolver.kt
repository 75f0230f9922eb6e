/*
 * Translates the current lock state into the camera control's lock status, passing the
 * eye-visibility flag through as the enabled state of any control that is shown.
 */
package app.tripmap

import app.state2.StatusHolder
import app.trip.waypoints.LockState
import app.trip.waypoints.LockStatus
import app.altatro.ZenteVanStateRepository

class CameraModeResolver(
  private val zenteVanStateRepository: ZenteVanStateRepository,
  private val tripMapStateRepository: TripMapStateRepository,
  private val mapMovementRepository: StatusHolder,
  private val getCustomerLocation: TripStateFlowProvider,
) {

  fun resolveCameraState(lockState: LockState?, eyeVisible: Boolean): LockStatus =
    when (lockState) {
      // A missing lock state is treated like NoLock, and the control is hidden.
      null,
      LockState.NoLock -> LockStatus.Hidden
      // A vehicle lock still shows as unlocked; only a location-finder lock yields Locked.
      LockState.Unlocked,
      is LockState.LockedByVehicle -> LockStatus.Unlocked(enabled = eyeVisible)
      is LockState.LockedByLocationFinder -> LockStatus.Locked(enabled = eyeVisible)
    }
}
