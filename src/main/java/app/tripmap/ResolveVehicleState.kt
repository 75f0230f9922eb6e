/*
 * Turns the lock state, trip info, vehicle location and camera movement into the vehicle's display
 * state on the trip map. It hides the vehicle unless there is a trip with a vehicle whose status
 * is Committed or WalkToPickup. It reports NotFixed for a vehicle that is not fixed, and otherwise
 * picks the locked or unlocked state from the lock state.
 */
package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.LockState
import app.trip.waypoints.TripDisplayState
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class ResolveVehicleState(
    private val owner: TripMapStateProvider
) {
    suspend operator fun invoke(
        tripMapState: LockState,
        tripInfo: TripInfo?,
        location: Location?,
        mapMovement: MapCameraTransition?
    ): TripDisplayState {
        // Enabled needs a known location and a last camera move not made by gesture; a null
        // mapMovement still counts as enabled.
        val enabled = location != null && mapMovement !is MapCameraTransition.TransitionTrigger.ViaGesture

        val vehicle = tripInfo?.vehicle
            ?: return TripDisplayState.Hidden

        if (
            tripInfo.executionStatus != ExecutionStatus.Committed &&
            tripInfo.executionStatus != ExecutionStatus.WalkToPickup
        ) {
            return TripDisplayState.Hidden
        }

        if (!vehicle.isFixed) {
            return TripDisplayState.NotFixed(tripInfo.tripId, enabled)
        }

        // Without a schedule, the waypoints fall back to Unknown.
        val waypitsState = tripInfo.schedule?.let {
            TripDisplayState.WaypointsState.BeforePickup(it.waypointsBeforePickup)
        } ?: TripDisplayState.WaypointsState.Unknown

        return with (owner) {
            // LockedByLocationFinder shows the vehicle as unlocked, the same as Unlocked.
            when (tripMapState) {
                is LockState.NoLock -> TripDisplayState.Hidden
                is LockState.LockedByLocationFinder,
                is LockState.Unlocked -> TripDisplayState.FixedAndUnlocked(tripInfo.tripId, vehicle.label, enabled, waypitsState)
                is LockState.LockedByVehicle -> TripDisplayState.FixedAndLocked(tripInfo.tripId, vehicle.label, enabled, waypitsState)
            }
        }
    }
}
