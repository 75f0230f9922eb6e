/*
 * Maps each PrebookingInfo value from a state flow to the trip ids of prebookings whose status is
 * a payment-authorization failure or timeout, a failed execution request, or Failed. collect hands
 * the downstream collector to PrebookedTripIdsCollector, which filters, maps and emits the ids. A
 * null info or a null prebookings list yields an empty list.
 */
package app.trip.offers

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class PrebookedTripIdsFlow(
    private val source: StateFlow<PrebookingInfo?>,
    private val dependencies: PrebookingFlowDependencies
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(PrebookedTripIdsCollector(collector, dependencies))
    }

    class PrebookedTripIdsCollector(
        private val collector: FlowCollector<List<String>>,
        private val dependencies: PrebookingFlowDependencies,
    ) : FlowCollector<PrebookingInfo?> {

        override suspend fun emit(value: PrebookingInfo?) {
            val prebookedTripIds = value?.prebookings
                ?.filter {
                    // The when has no else branch, so adding a PrebookingStatus value breaks
                    // compilation until it is classified here.
                    when (it.prebookingStatus) {
                        PrebookingStatus.Unrecognized -> false
                        PrebookingStatus.WaitingForPaymentAuthorization -> false
                        PrebookingStatus.PaymentAuthorizationFailed -> true
                        PrebookingStatus.PaymentAuthorizationTimedOut -> true
                        PrebookingStatus.WaitingForExecution -> false
                        PrebookingStatus.Cancelled -> false
                        PrebookingStatus.SentToExecution -> false
                        PrebookingStatus.RequestingExecutionFailed -> true
                        PrebookingStatus.Failed -> true
                    }
                }
                ?.map { it.tripId }
                .orEmpty()
            // Emits on every upstream value, even when the list equals the previous one.
            collector.emit(prebookedTripIds)
        }
    }
}
