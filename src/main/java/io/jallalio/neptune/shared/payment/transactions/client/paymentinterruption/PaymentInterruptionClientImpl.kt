/*
 * Sends a payment-interruption notice in proto form through the API client, wrapped in
 * RetryHelper.runWithRetry, and maps the outcome to a NotifyPaymentInterruptedResult tied to the
 * payment id. The debug helper wraps the whole call, and the function it returns is invoked
 * immediately by the trailing parentheses.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import network.useragent.RetryHelper
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.extensions.toProto
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterruptedResult

class PaymentInterruptionClientImpl(
    private val apiClient: PaymentInterruptionApiClient,
    private val debugHelper: PaymentInterruptionClientDebugHelper
) : PaymentInterruptionClient {

    override suspend fun notifyPaymentInterrupted(
        interrupted: NotifyPaymentInterrupted
    ): NotifyPaymentInterruptedResult = debugHelper.applyOnNotifyPaymentInterrupted {
        // Success is passed as one result, while the second lambda builds a result from the
        // payment id and whatever value runWithRetry hands it.
        RetryHelper.runWithRetry(NotifyPaymentInterruptedResult.Success, {
            NotifyPaymentInterruptedResult.from(interrupted.paymentId, it)
        }) {
            apiClient.notifyPaymentInterrupted(interrupted.toProto())
        }
    }()
}
