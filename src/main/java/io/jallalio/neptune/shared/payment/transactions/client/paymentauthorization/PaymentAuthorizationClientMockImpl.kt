/*
 * Answers both operations without contacting any API: each builds a block returning
 * PaymentAuthorized and passes it through the same debug-helper hooks, then invokes the returned
 * function, so the helper's handling still applies.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization

class PaymentAuthorizationClientMockImpl(
    private val debugHelper: PaymentAuthorizationClientDebugHelper,
) : PaymentAuthorizationClient {

    /**
     * The request is ignored; every input gets the same result unless the helper changes it.
     */
    override suspend fun authorizePayment(payment: AuthorizePayment): AuthorizePaymentResult =
        debugHelper.applyOnAuthorizePayment { AuthorizePaymentResult.PaymentAuthorized }()

    override suspend fun verifyAuthorization(authorization: VerifyAuthorization): AuthorizePaymentResult =
        debugHelper.applyOnVerifyAuthorization { AuthorizePaymentResult.PaymentAuthorized }()
}
