/*
 * Implements PaymentAuthorizationService by handing each request straight to
 * PaymentAuthorizationClient and returning its result unchanged, with no checks, retries or
 * mapping.
 */
package app.payment5

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.PaymentAuthorizationClient
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization

class PaymentAuthorizationAdapter(
    private val paymentAuthorizationClient: PaymentAuthorizationClient
) : PaymentAuthorizationService {

    /**
     * Suspends for as long as the client call does, and anything the client returns or throws
     * reaches the caller as is.
     */
    override suspend fun authorizePayment(payment: AuthorizePayment): AuthorizePaymentResult {
        return paymentAuthorizationClient.authorizePayment(payment)
    }

    /**
     * Yields the same result type as authorizePayment.
     */
    override suspend fun verifyAuthorization(authorization: VerifyAuthorization): AuthorizePaymentResult {
        return paymentAuthorizationClient.verifyAuthorization(authorization)
    }
}
