/*
 * Turns each prebooking-info update into the list of trip ids whose prebooking failed or whose
 * execution request failed, and emits that list downstream. A null update emits an empty list. For
 * example, statuses Failed, SentToExecution and RequestingExecutionFailed for trips a, b and c
 * give [a, c].
 */
package app.trip.alerts

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.FlowCollector

class PrebookingTripIdCollector(val downstream: FlowCollector<List<String>>, val mapper: PrebookingStateProvider) : FlowCollector<PrebookingInfo?> {
    override suspend fun emit(value: PrebookingInfo?) {
        // Trip ids of the prebookings whose execution failed.
        val tripIds = value?.let { info ->
            info.prebookings
                .filter { prebooking ->
                    when (prebooking.prebookingStatus) {
                        // Every status is named and there is no else branch, so a new status
                        // breaks compilation until it is assigned true or false.
                        PrebookingStatus.Unrecognized,
                        PrebookingStatus.WaitingForPaymentAuthorization,
                        PrebookingStatus.PaymentAuthorizationFailed,
                        PrebookingStatus.PaymentAuthorizationTimedOut,
                        PrebookingStatus.WaitingForExecution,
                        PrebookingStatus.Cancelled,
                        PrebookingStatus.SentToExecution -> false
                        PrebookingStatus.RequestingExecutionFailed,
                        PrebookingStatus.Failed -> true
                    }
                }
                .map { it.tripId }
        }
        // The list is emitted even when it is empty.
        downstream.emit(tripIds ?: emptyList())
    }
}
