/*
 * Abstracts the interruption notification behind model types: implementations take a
 * NotifyPaymentInterrupted model and report the outcome as a NotifyPaymentInterruptedResult.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterruptedResult

interface PaymentInterruptionClient {

    suspend fun notifyPaymentInterrupted(notifyPaymentInterrupted: NotifyPaymentInterrupted): NotifyPaymentInterruptedResult
}
