/*
 * Declares a non-suspending call for reporting that a payment was interrupted.
 */
package app.payment5

import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted

interface PaymentInterruptionNotifier {

    fun notifyPaymentInterrupted(notifyPaymentInterrupted: NotifyPaymentInterrupted)
}
