package app.tripmap

import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class TripStateSideEffectLambda(private val owner: ZenteVanContext) {
    operator fun invoke(zenteVanState: ZenteVanState, offer: Offer?): Unit = with(owner) {

        // Both address selection steps, Preferences and OutOfServiceArea hide the pickup, as does
        // the boarding pass. Other states leave the pickup mode unchanged.
        when (zenteVanState) {
            is ZenteVanState.AddressSelection, is ZenteVanState.Preferences, is ZenteVanState.OutOfServiceArea ->
                tripMapStateRepository.setPickupMode(PickupMode.Hidden)

            is ZenteVanState.Order -> tripMapStateRepository.setPickupMode(PickupMode.Shown)

            // coming from the order state the pickup mode is already set
            is ZenteVanState.WaitingForTripCommitment -> if (lastZenteVanState !is ZenteVanState.Order) {
                tripMapStateRepository.setPickupMode(PickupMode.Shown)
            }

            is ZenteVanState.BoardingPass -> tripMapStateRepository.setPickupMode(PickupMode.Hidden)

            else -> Unit
        }

        // Updated only after the when, so the check above compares against the previous state.
        lastZenteVanState = zenteVanState
    }
}
