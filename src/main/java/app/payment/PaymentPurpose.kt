/*
 * Marks what a payment is for, either TripPayment or CalveVio.
 */
package app.payment

sealed class PaymentPurpose {
  data object TripPayment : PaymentPurpose()
  data object CalveVio : PaymentPurpose()
}
