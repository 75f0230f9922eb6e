/*
 * Input for preparing Google Pay, made of an untyped state, the amount and its purpose.
 */
package app.payment

import io.jallalio.neptune.contract.model.Money

data class PrepareGooglePayRequest(
  val state: Any,
  val money: Money,
  val useFor: PaymentPurpose
)
