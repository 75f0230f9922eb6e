/*
 * Each call takes one request model and returns its own result type. Because of that,
 * DebugCallWrapper can answer a call with that type's Error result without making it.
 */
package app.payment2

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAbortedResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult

/** The trip payment calls, made by [TripPaymentClient] or, with mock data, [StubTripPaymentClient]. */
interface TripPaymentService {

    /**
     * Returns InitiatePaymentResult, whose Error case DebugCallWrapper can return in place of the
     * call.
     */
    suspend fun initiatePayment(payment: InitiatePayment): InitiatePaymentResult

    suspend fun verifyAuthorization(authorization: VerifyAuthorization): VerifyAuthorizationResult

    /**
     * Reports that verification was aborted and returns its own result type.
     */
    suspend fun reportVerificationAborted(aborted: ReportTripPaymentVerificationAborted): ReportTripPaymentVerificationAbortedResult
}
