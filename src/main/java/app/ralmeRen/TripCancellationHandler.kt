/*
 * Reacts to trip state updates while a trip is being ordered. If the state belongs to that trip
 * and shows an ad hoc rejection or a failed payment authorization, the running order job is
 * cancelled and a new trip is requested.
 */
package app.ralmeRen

import app.trip3.TripState
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import timber.log.Timber

/**
 * Bound reference to RalmeRenViewModel.onGetTripCancellation.
 */
internal class TripCancellationHandler(
    private val receiver: RalmeRenViewModel
) : (TripState) -> Unit {

    override fun invoke(state: TripState) {
        with(receiver) {
            Timber.d("Trip cancellation result = $state")
            // States for any other trip id, and any other state types, are only logged.
            if (requestResult == state.tripId) {
                if (state is TripState.Planned.AdHoc) {
                    Timber.i("Ordering trip with id=${state.tripId} failed due to rejection")
                    // Because of the safe call, when no order job exists only the re-request
                    // happens.
                    orderJob?.cancel(cause = null)
                    Timber.d("Re-request trip due to trip was rejected during order procedure")
                    requestTrip()
                } else if (state is TripState.PaymentAuthorizationFailure) {
                    Timber.i("Ordering trip with id=${state.tripId} failed due to payment authorization failure")
                    orderJob?.cancel(cause = null)
                    Timber.d("Re-request trip due to failed payment authorization during order procedure")
                    requestTrip()
                }
            }
        }
    }
}
