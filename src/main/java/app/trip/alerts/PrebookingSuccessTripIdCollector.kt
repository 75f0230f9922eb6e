/*
 * Turns each prebooking-info update into the list of trip ids for prebookings waiting for
 * execution or sent to execution, and emits that list downstream. A null update emits an empty
 * list. For example, statuses WaitingForExecution, Cancelled and SentToExecution for trips a, b
 * and c give [a, c].
 */
package app.trip.alerts

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.FlowCollector

class PrebookingSuccessTripIdCollector(val downstream: FlowCollector<List<String>>, val mapper: PrebookingSuccessAnnounceSource) : FlowCollector<PrebookingInfo?> {
    override suspend fun emit(value: PrebookingInfo?) {
        // Trip ids of the prebookings that wait for or were sent to execution.
        val tripIds = value?.let { info ->
            info.prebookings
                .filter { prebooking ->
                    when (prebooking.prebookingStatus) {
                        // No else branch, so a new status breaks compilation until it is
                        // classified as true or false.
                        PrebookingStatus.Unrecognized,
                        PrebookingStatus.WaitingForPaymentAuthorization,
                        PrebookingStatus.PaymentAuthorizationFailed,
                        PrebookingStatus.PaymentAuthorizationTimedOut -> false
                        PrebookingStatus.WaitingForExecution -> true
                        PrebookingStatus.Cancelled -> false
                        PrebookingStatus.SentToExecution -> true
                        PrebookingStatus.RequestingExecutionFailed,
                        PrebookingStatus.Failed -> false
                    }
                }
                .map { it.tripId }
        }
        // The list is emitted even when it is empty.
        downstream.emit(tripIds ?: emptyList())
    }
}
