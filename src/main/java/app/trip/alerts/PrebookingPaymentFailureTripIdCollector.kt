/*
 * Turns each prebooking-info update into the list of trip ids whose payment authorization failed
 * or timed out, and passes that list downstream. A null update produces an empty list, so the
 * downstream receives one list for every upstream value.
 */
package app.trip.alerts

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.FlowCollector

class PrebookingPaymentFailureTripIdCollector(val downstream: FlowCollector<List<String>>, val mapper: PrebookingAnnounceSource) : FlowCollector<PrebookingInfo?> {
    override suspend fun emit(value: PrebookingInfo?) {
        // Trip ids of the prebookings whose payment authorization failed or timed out.
        val tripIds = value?.let { info ->
            info.prebookings
                .filter { prebooking ->
                    when (prebooking.prebookingStatus) {
                        // Every status is named and there is no else branch, so adding a status
                        // breaks compilation here until it is put into a branch.
                        PrebookingStatus.Unrecognized,
                        PrebookingStatus.WaitingForPaymentAuthorization -> false
                        PrebookingStatus.PaymentAuthorizationFailed,
                        PrebookingStatus.PaymentAuthorizationTimedOut -> true
                        PrebookingStatus.WaitingForExecution,
                        PrebookingStatus.Cancelled,
                        PrebookingStatus.SentToExecution,
                        PrebookingStatus.RequestingExecutionFailed,
                        PrebookingStatus.Failed -> false
                    }
                }
                .map { it.tripId }
        }
        // The ids keep the order of the prebookings, and duplicates are kept.
        downstream.emit(tripIds ?: emptyList())
    }
}
