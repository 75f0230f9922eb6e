/*
 * Holds the data for a payment authorization request; the external token and the verification
 * capability may be absent.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability

data class AuthorizePayment(
    val paymentId: String,
    val paymentMethodToken: String,
    val paymentMethodExternalToken: String?,
    val verificationCapability: VerificationCapability?
)
