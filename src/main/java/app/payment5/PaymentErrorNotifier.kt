/*
 * Declares a non-suspending call for reporting a payment error.
 */
package app.payment5

import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError

interface PaymentErrorNotifier {

    fun notifyPaymentError(notifyPaymentError: NotifyPaymentError)
}
