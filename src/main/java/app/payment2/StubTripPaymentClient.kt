/*
 * Answers every TripPaymentService call with Success and sends no request, while still routing
 * each call through DebugCallWrapper exactly as TripPaymentClient does, so the two can be swapped
 * for each other.
 */
package app.payment2

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAbortedResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult

class StubTripPaymentClient(
    private val debugHelper: DebugCallWrapper,
) : TripPaymentService {

    /**
     * The payment is ignored; the wrapper gets a lambda yielding Success, and the function it
     * returns is invoked at once.
     */
    override suspend fun initiatePayment(payment: InitiatePayment): InitiatePaymentResult = debugHelper.wrapInitiatePayment {
        InitiatePaymentResult.Success
    }.invoke()

    override suspend fun verifyAuthorization(authorization: VerifyAuthorization): VerifyAuthorizationResult = debugHelper.wrapVerifyAuthorization {
        VerifyAuthorizationResult.Success
    }.invoke()

    /**
     * Same pattern: the trip id and inquiry id go unused.
     */
    override suspend fun reportVerificationAborted(aborted: ReportTripPaymentVerificationAborted): ReportTripPaymentVerificationAbortedResult = debugHelper.wrapReportVerificationAborted {
        ReportTripPaymentVerificationAbortedResult.Success
    }.invoke()
}
