/*
 * Gives the two authorization operations in terms of the module's own model types, not the
 * protobuf messages, and both return the same result type.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization

interface PaymentAuthorizationClient {
    suspend fun authorizePayment(authorizePayment: AuthorizePayment): AuthorizePaymentResult

    suspend fun verifyAuthorization(verifyAuthorization: VerifyAuthorization): AuthorizePaymentResult
}
