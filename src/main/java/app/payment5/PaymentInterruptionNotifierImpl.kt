/*
 * Reports payment interruptions in the background: each call launches a coroutine that sends the
 * report through PaymentInterruptionClient, then logs the outcome against the payment's id.
 */
package app.payment5

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.PaymentInterruptionClient
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterruptedResult
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher

class PaymentInterruptionNotifierImpl(
    private val paymentInterruptionClient: PaymentInterruptionClient,
    defaultDispatcher: CoroutineDispatcher
) : PaymentInterruptionNotifier {

    /**
     * Created once at construction from the given dispatcher, so all launched reports run in this
     * one scope.
     */
    private val scope = createCoroutineScope(defaultDispatcher)

    override fun notifyPaymentInterrupted(notifyPaymentInterrupted: NotifyPaymentInterrupted) {
        // Fire and forget: the method returns at once, and nothing the client returns or throws
        // reaches the caller.
        scope.launch {
            val result =
                paymentInterruptionClient.notifyPaymentInterrupted(notifyPaymentInterrupted)

            // Only the Success and Error results are handled here; Success is logged at info
            // level, Error at warning level.
            when (result) {
                is NotifyPaymentInterruptedResult.Success -> {
                    Logger.i("Notified interruption of payment = ${notifyPaymentInterrupted.paymentId}")
                }

                is NotifyPaymentInterruptedResult.Error -> {
                    Logger.w("Failed to notify interruption of payment = ${notifyPaymentInterrupted.paymentId}")
                }
            }
        }
    }
}
