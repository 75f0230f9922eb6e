/*
 * Tells whether the first prebooking sharing the given trip id is waiting for execution, cancelled
 * or sent to execution; missing info, a missing list or no match gives false.
 */
package app.zentevan

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus

class PrebookingActiveCheck {
    suspend operator fun invoke(tripId: String, prebookingInfo: PrebookingInfo?): Boolean =
        prebookingInfo?.prebookings?.firstOrNull { it.tripId == tripId }?.let { prebooking ->
            when (prebooking.prebookingStatus) {
                // The when names every status with no else, so adding a status forces a decision
                // here.
                PrebookingStatus.WaitingForExecution, PrebookingStatus.Cancelled, PrebookingStatus.SentToExecution -> true
                PrebookingStatus.Unrecognized, PrebookingStatus.WaitingForPaymentAuthorization,
                PrebookingStatus.RequestingExecutionFailed, PrebookingStatus.Failed,
                PrebookingStatus.PaymentAuthorizationFailed, PrebookingStatus.PaymentAuthorizationTimedOut -> false
            }
        } ?: false
}
