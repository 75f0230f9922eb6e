/*
 * Stands in for the network client: nothing is sent and Success is reported, but the call still
 * passes through the debug helper, so the delay and forced-error settings apply.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror

import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentErrorResult

class PaymentErrorClientMockImpl(private val debugHelper: PaymentErrorClientDebugHelper) : PaymentErrorClient {
    override suspend fun notifyPaymentError(notifyPaymentError: NotifyPaymentError): NotifyPaymentErrorResult {
        return debugHelper.applyOnNotifyPaymentError {
            NotifyPaymentErrorResult.Success
        }()
    }
}
