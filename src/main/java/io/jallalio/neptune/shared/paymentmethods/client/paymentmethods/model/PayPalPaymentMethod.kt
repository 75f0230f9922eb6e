package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * A PayPal payment method.
 *
 * This class's [toString] method will redact [token] from output.
 *
 * @property token The PayPal token.
 * @property useFor The usages of the payment method, see [PaymentMethod.Usage].
 * @property email The email address of the PayPal account linked with this payment method.
 */
data class PayPalPaymentMethod(
  override val token: String,
  override val useFor: Set<PaymentMethod.Usage>,
  val email: String
) : PaymentMethod {

  /**
   * Hand-written, so any new constructor property must be added here; the token is masked while
   * email is printed unchanged.
   */
  override fun toString(): String = "PayPalPaymentMethod(token = [REDACTED], useFor = $useFor, email = $email)"

}
