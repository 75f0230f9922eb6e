package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * A pending PayPal payment method.
 *
 * This class's [toString] method will redact [token] from output.
 *
 * @property token The PayPal token.
 * @property useFor The usages of the payment method, see [PaymentMethod.Usage].
 */
data class PendingPayPalPaymentMethod(
  override val token: String,
  override val useFor: Set<PaymentMethod.Usage>
) : PaymentMethod {

  /**
   * Masks the token like the other methods; the generated data class toString would print it.
   */
  override fun toString(): String = "PendingPayPalPaymentMethod(token = [REDACTED], useFor = $useFor)"

}
