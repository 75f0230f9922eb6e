/*
 * Asks for a Google Pay authorization of an amount for a trip payment.
 */
package app.payment

import io.jallalio.neptune.contract.model.Money

data class AuthorizeGooglePay(
  val money: Money,
  val purpose: PaymentPurpose.TripPayment
)
