/*
 * Holds the id of the payment to report as interrupted.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model

data class NotifyPaymentInterrupted(
    val paymentId: String,
)
