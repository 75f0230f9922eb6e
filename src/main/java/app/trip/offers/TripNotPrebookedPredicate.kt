/*
 * Tells whether a prebooked trip id is missing from the prebookings in any status other than
 * Unrecognized or WaitingForPaymentAuthorization. A null id always gives false.
 */
package app.trip.offers

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus

class TripNotPrebookedPredicate {

    suspend operator fun invoke(
        prebookedTripId: String?,
        prebookingInfo: PrebookingInfo?,
    ): Boolean {
        // Keeps every prebooking whose status is past payment waiting, whatever the variable's
        // name suggests. Null info or null prebookings yields an empty list.
        val unrecognizedTripIds = prebookingInfo?.prebookings
            ?.filter {
                when (it.prebookingStatus) {
                    is PrebookingStatus.Unrecognized -> false
                    is PrebookingStatus.WaitingForPaymentAuthorization -> false
                    is PrebookingStatus.PaymentAuthorizationFailed -> true
                    is PrebookingStatus.PaymentAuthorizationTimedOut -> true
                    is PrebookingStatus.WaitingForExecution -> true
                    is PrebookingStatus.Cancelled -> true
                    is PrebookingStatus.SentToExecution -> true
                    is PrebookingStatus.RequestingExecutionFailed -> true
                    is PrebookingStatus.Failed -> true
                }
            }
            ?.map { it.tripId }
            .orEmpty()
        // Example: for id "t1" with only a WaitingForPaymentAuthorization prebooking, the result
        // is true. Once t1 reaches WaitingForExecution, the result is false.
        return prebookedTripId != null &&
            prebookedTripId !in unrecognizedTripIds
    }
}
