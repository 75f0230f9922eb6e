/*
 * Turns each PrebookingInfo from upstream into the list of its failed prebookings and emits that
 * list. A null value counts as having no prebookings, so an empty list is emitted.
 */
package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.FlowCollector

class OpenPrebookingsCollector(private val collector: FlowCollector<List<Prebooking>>) : FlowCollector<PrebookingInfo?> {

    override suspend fun emit(value: PrebookingInfo?) {
        val prebookings = value?.prebookings ?: emptyList()
        // Keeps only prebookings whose payment authorization or execution failed
        val list = prebookings.filter {
            // This when covers every status and has no else branch. Adding a status to
            // PrebookingStatus therefore fails compilation here until the new status gets a
            // branch.
            when (it.prebookingStatus) {
                PrebookingStatus.PaymentAuthorizationFailed,
                PrebookingStatus.PaymentAuthorizationTimedOut,
                PrebookingStatus.RequestingExecutionFailed,
                PrebookingStatus.Failed -> true
                PrebookingStatus.Unrecognized,
                PrebookingStatus.WaitingForPaymentAuthorization,
                PrebookingStatus.WaitingForExecution,
                PrebookingStatus.Cancelled,
                PrebookingStatus.SentToExecution -> false
            }
        }
        collector.emit(list)
    }
}
