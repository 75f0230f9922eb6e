/*
 * Authorizes and verifies payments through a remote API client, converting each domain request to
 * its proto form and the response back. Each call runs in a block handed to a debug-helper hook,
 * whose returned function is invoked at once, and any failure becomes an AuthorizePaymentResult
 * built from the payment id and an operation label.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization

import app.util3.SafeRunner.runCatchingSuspend

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.extensions.toNeptune
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.extensions.toProto
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization

class PaymentAuthorizationClientImpl(
    private val apiClient: PaymentAuthorizationApiClient,
    private val debugHelper: PaymentAuthorizationClientDebugHelper,
) : PaymentAuthorizationClient {

    override suspend fun authorizePayment(payment: AuthorizePayment): AuthorizePaymentResult =
        debugHelper.applyOnAuthorizePayment {
            // toProto runs inside runCatchingSuspend as well, so a mapping error yields a failure
            // result just as an API error does, rather than being thrown to the caller.
            runCatchingSuspend { apiClient.authorizePayment(payment.toProto()).toNeptune() }
                .getOrElse { AuthorizePaymentResult.from(payment.paymentId, "authorize payment", it) }
        }()

    override suspend fun verifyAuthorization(authorization: VerifyAuthorization): AuthorizePaymentResult =
        debugHelper.applyOnVerifyAuthorization {
            // Same flow as authorizePayment; the label "verify authorization" marks which
            // operation failed.
            runCatchingSuspend { apiClient.verifyAuthorization(authorization.toProto()).toNeptune() }
                .getOrElse { AuthorizePaymentResult.from(authorization.paymentId, "verify authorization", it) }
        }()
}
