/*
 * Holds the payment id sent when reporting a payment error.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model

data class NotifyPaymentError(
    val paymentId: String
)
