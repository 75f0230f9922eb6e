/*
 * Pairs a payment id with the verification reply to send for it; both are required.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

data class VerifyAuthorization(
    val paymentId: String,
    val reply: VerificationReply
)
