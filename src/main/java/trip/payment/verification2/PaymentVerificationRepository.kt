/*
 * Declares the contract for trip payment verification. It covers suspending payment calls, an
 * abort report that does not suspend, bookkeeping of which verification inquiries are done or in
 * progress, and a flag for whether a payment is being processed.
 */
package trip.payment.verification2

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import kotlinx.coroutines.flow.MutableStateFlow

interface PaymentVerificationRepository {

    val doneInquiryIds: MutableSet<String>

    /**
     * Declared as a LinkedHashSet, so callers get the ids back in the order they were added.
     */
    val inProgressInquiryIds: LinkedHashSet<String>

    fun markInquiryDone(inquiry: VerificationInquiry)

    fun markInquiryInProgress(inquiry: VerificationInquiry)

    val processingState: MutableStateFlow<Boolean>

    suspend fun verifyAuthorization(request: VerifyAuthorization): VerifyAuthorizationResult

    suspend fun initiatePayment(request: InitiatePayment): InitiatePaymentResult

    fun reportVerificationAborted(report: ReportTripPaymentVerificationAborted)
}
