/*
 * Sends a payment-error report through the Retrofit client, converting the model to proto and
 * running the call in RetryHelper.runWithRetry. That call is given Success, plus a mapper that
 * turns a throwable into a result tagged with the payment id. The lambda goes to the debug helper,
 * and the trailing () invokes the returned wrapper so a result is returned rather than a function.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror

import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.extensions.toProto
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentErrorResult
import network.useragent.RetryHelper

class PaymentErrorClientImpl(
    private val apiClient: PaymentErrorApiClient,
    private val debugHelper: PaymentErrorClientDebugHelper
) : PaymentErrorClient {

    override suspend fun notifyPaymentError(notifyPaymentError: NotifyPaymentError): NotifyPaymentErrorResult = debugHelper.applyOnNotifyPaymentError(
        upstream = {
            RetryHelper.runWithRetry(
                NotifyPaymentErrorResult.Success,
                { throwable ->
                    NotifyPaymentErrorResult.from(notifyPaymentError.paymentId, throwable)
                },
                {
                    // toProto sits inside the block, so the conversion is done again each time the
                    // block runs.
                    apiClient.notifyPaymentError(notifyPaymentError.toProto())
                }
            )
        }
    )()
}
