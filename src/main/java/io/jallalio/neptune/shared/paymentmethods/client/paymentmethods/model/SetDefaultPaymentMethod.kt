package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * Which payment method to set as default.
 *
 * @property paymentMethod The payment method to set as default.
 */
data class SetDefaultPaymentMethod(
  val paymentMethod: PaymentMethod
)
