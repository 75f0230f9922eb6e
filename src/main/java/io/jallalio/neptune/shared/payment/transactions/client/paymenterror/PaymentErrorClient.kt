/*
 * Defines the suspend contract callers use to report a payment error, taking the model request and
 * returning a NotifyPaymentErrorResult rather than transport types.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror

import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentErrorResult

interface PaymentErrorClient {
    suspend fun notifyPaymentError(notifyPaymentError: NotifyPaymentError): NotifyPaymentErrorResult
}
