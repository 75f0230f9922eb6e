/*
 * Declares two suspending payment calls, authorizing a payment and verifying an authorization,
 * which share one result type.
 */
package app.payment5

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization

interface PaymentAuthorizationService {

    suspend fun authorizePayment(payment: AuthorizePayment): AuthorizePaymentResult

    /**
     * Returns AuthorizePaymentResult, the same type as authorizePayment.
     */
    suspend fun verifyAuthorization(authorization: VerifyAuthorization): AuthorizePaymentResult
}
