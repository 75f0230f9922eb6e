/*
 * Holds a PaymentVerificationRepository as a public read-only property.
 */
package app.trip.payment

import trip.payment.verification2.PaymentVerificationRepository

class TripPaymentContext(
  val tripPaymentRepository: PaymentVerificationRepository
)
