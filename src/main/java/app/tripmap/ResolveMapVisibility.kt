/*
 * Maps the pickup mode to a sheet visibility, enabling the sheet only when it is not suppressed
 * and the last camera move was not a gesture.
 */
package app.tripmap

import app.map.items.MapCameraTransition
import app.trip.waypoints.PickupMode
import app.trip.waypoints.SheetVisibility

class ResolveMapVisibility {

    suspend operator fun invoke(
        zenteVanState: PickupMode,
        suppressed: Boolean,
        mapMovement: MapCameraTransition?
    ): SheetVisibility {
        // A null mapMovement is not ViaGesture, so it leaves the sheet enabled.
        val enabled = !suppressed && mapMovement !is MapCameraTransition.TransitionTrigger.ViaGesture

        // NoneMode hides the sheet whatever enabled is.
        return when (zenteVanState) {
            is PickupMode.NoneMode -> SheetVisibility.HiddenVisibility
            is PickupMode.PickupOnlyMode -> SheetVisibility.PickupVisibility(enabled)
            is PickupMode.DropOffMode -> SheetVisibility.DropOffVisibility(enabled)
        }
    }
}
