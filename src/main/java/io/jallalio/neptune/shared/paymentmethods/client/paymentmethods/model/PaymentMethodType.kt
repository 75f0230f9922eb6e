package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * The payment method type.
 */
enum class PaymentMethodType {
  /**
   * Unlike PaymentMethod, this enum is public, so it is visible outside the module.
   */
  CreditCard,
  GooglePay,
  PayPal
}
