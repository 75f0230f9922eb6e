/*
 * Sets the trip map's pickup mode for each new trip-flow state and then stores that state on the
 * owner. Address selection, preferences, out-of-service-area and boarding-pass states clear the
 * mode; order sets pickup-only.
 */
package app.tripmap

import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class TripStateSideEffectLambda(private val owner: ZenteVanContext) {
    operator fun invoke(zenteVanState: ZenteVanState, offer: Offer?): Unit = with(owner) {

        when (zenteVanState) {
            is ZenteVanState.AddressSelection, is ZenteVanState.Preferences, is ZenteVanState.OutOfServiceArea ->
                tripMapStateRepository.setPickupMode(PickupMode.NoneMode)

            is ZenteVanState.Order -> tripMapStateRepository.setPickupMode(PickupMode.PickupOnlyMode)

            // coming from the order state the pickup mode is already set
            is ZenteVanState.WaitingForTripCommitment -> if (owner.zenteVanState !is ZenteVanState.Order) {
                // owner.zenteVanState still holds the previous state here because it is replaced
                // only at the end, so arriving from Order skips a second identical set.
                tripMapStateRepository.setPickupMode(PickupMode.PickupOnlyMode)
            }

            is ZenteVanState.BoardingPass -> tripMapStateRepository.setPickupMode(PickupMode.NoneMode)

            else -> Unit
        }

        owner.zenteVanState = zenteVanState
    }
}
