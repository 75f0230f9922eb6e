/*
 * Maps the current trip-flow state, together with the camera flag, address selection and last
 * camera transition, to whether the tracking control is shown, whether it is enabled and which
 * Action2 back event it carries. Origin address selection, waiting for trip commitment and
 * boarding-pass states hide it, and outside the service area it is shown enabled with no event.
 */
package app.tripmap

import app.action2.Action2
import app.booking.LocationSelection
import app.map.items.MapCameraTransition
import app.trip.waypoints.TrackingState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class AddressSelectionLambda {
    /**
     * The result depends only on the arguments, and nothing here suspends.
     */
    suspend operator fun invoke(
        zenteVanState: ZenteVanState,
        cameraEnabled: Boolean,
        selection: LocationSelection?,
        boardAddress: MapCameraTransition?,
    ): TrackingState {
        // This when is used as a value, so it must cover every state. A new ZenteVanState case
        // needs its own branch here.
        return when (zenteVanState) {
            is ZenteVanState.AddressSelection.Origin ->
                TrackingState.HiddenTracking

            is ZenteVanState.AddressSelection.Destination -> {
                // The control is locked only while the selection is InProgress, so a null
                // selection or any other subtype leaves it enabled.
                val isLocked = selection is LocationSelection.InProgress
                TrackingState.ShownTracking(
                    enabled = !isLocked,
                    trackingEvent = Action2.ActionBackFromDestination,
                )
            }

            is ZenteVanState.Preferences -> {
                // The control is disabled when the camera flag is set or the last transition came
                // from a gesture. For example, cameraEnabled false with boardAddress null gives
                // enabled = true.
                val isGestureFoldModeRequired = cameraEnabled || boardAddress is MapCameraTransition.TransitionTrigger.ViaGesture
                TrackingState.ShownTracking(
                    enabled = !isGestureFoldModeRequired,
                    trackingEvent = Action2.BackFromTripPreferences,
                )
            }

            is ZenteVanState.Order -> {
                // This uses the same rule as Preferences and differs only in the back event.
                val isGestureFoldModeRequired = cameraEnabled || boardAddress is MapCameraTransition.TransitionTrigger.ViaGesture
                TrackingState.ShownTracking(
                    enabled = !isGestureFoldModeRequired,
                    trackingEvent = Action2.ActionBackFromOffer,
                )
            }

            is ZenteVanState.WaitingForTripCommitment -> TrackingState.HiddenTracking
            is ZenteVanState.BoardingPass -> TrackingState.HiddenTracking
            is ZenteVanState.OutOfServiceArea ->
                TrackingState.ShownTracking(
                    enabled = true,
                    trackingEvent = null,
                )
        }
    }
}
