/*
 * Reports payment errors in the background: each call launches a coroutine that sends the report
 * through PaymentErrorClient and logs whether it succeeded.
 */
package app.payment5

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.PaymentErrorClient
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentErrorResult
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher

class PaymentErrorNotifierImpl(
    private val paymentErrorClient: PaymentErrorClient,
    defaultDispatcher: CoroutineDispatcher
) : PaymentErrorNotifier {

    /**
     * Built once per instance from the given dispatcher, so every launch shares this scope.
     */
    private val scope = createCoroutineScope(defaultDispatcher)

    override fun notifyPaymentError(notifyPaymentError: NotifyPaymentError) {
        // The method returns before the client is reached, so the caller never sees the report's
        // result or any exception it raises.
        scope.launch {
            val result =
                paymentErrorClient.notifyPaymentError(notifyPaymentError)

            // Success is logged at info and Error at warning, both tagged with the paymentId.
            when (result) {
                is NotifyPaymentErrorResult.Success -> {
                    Logger.i("Notified error of payment = ${notifyPaymentError.paymentId}")
                }

                is NotifyPaymentErrorResult.Error -> {
                    Logger.w("Failed to notify error of payment = ${notifyPaymentError.paymentId}")
                }
            }
        }
    }
}
