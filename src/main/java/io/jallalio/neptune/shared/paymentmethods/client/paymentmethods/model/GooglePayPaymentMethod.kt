package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * A GooglePay payment method.
 *
 * This class's [toString] method will redact [token] from the output.
 *
 * @property token The Google Pay token.
 * @property useFor The usages of the payment method, see [PaymentMethod.Usage].
 */
data class GooglePayPaymentMethod(
  override val token: String,
  override val useFor: Set<PaymentMethod.Usage>
) : PaymentMethod {

  /**
   * Replaces the generated data class output so the token is not printed; add new properties here
   * by hand.
   */
  override fun toString(): String = "GooglePayPaymentMethod(token = [REDACTED], useFor = $useFor)"

}
