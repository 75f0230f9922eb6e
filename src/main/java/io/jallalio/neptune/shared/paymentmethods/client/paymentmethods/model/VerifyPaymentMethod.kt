package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

/**
 * Data that is needed to verify a payment method.
 *
 * @property data The create payment method data, see [CreatePaymentMethodData].
 * @property reply The verification reply, see [VerificationReply].
 */
data class VerifyPaymentMethod constructor(
  val data: CreatePaymentMethodData,
  val reply: VerificationReply
)
