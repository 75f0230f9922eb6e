/*
 * Answers each notification without calling any API, since the wrapped block always returns
 * Success. It still routes through the same debug helper as the real client, and the function that
 * helper returns is invoked immediately.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterruptedResult

class PaymentInterruptionClientMockImpl(private val debugHelper: PaymentInterruptionClientDebugHelper) :
    PaymentInterruptionClient {

    override suspend fun notifyPaymentInterrupted(interrupted: NotifyPaymentInterrupted): NotifyPaymentInterruptedResult =
        debugHelper.applyOnNotifyPaymentInterrupted {
            NotifyPaymentInterruptedResult.Success
        }()
}
