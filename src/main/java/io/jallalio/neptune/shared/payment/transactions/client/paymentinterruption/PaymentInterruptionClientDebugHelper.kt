/*
 * Wraps a notify-interruption call with debug behaviour driven by payment flags: an optional
 * forced Error result and an optional delay before the call.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption

import app.config.SettingsReader
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterruptedResult
import kotlinx.coroutines.delay
import payment.settings.PaymentFlags
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PaymentInterruptionClientDebugHelper(private val configProvider: SettingsReader) {

    private fun <R> applyApiDelay(upstream: suspend () -> R): suspend () -> R {
        // The flag is read when the wrapper is built, not when it runs; zero or negative means no
        // delay.
        val delaySeconds: Long = configProvider.readValue(PaymentFlags.apiDelayInSeconds)
        val downstream: suspend () -> R = if (delaySeconds > 0) suspend {
            delay(delaySeconds.toDuration(DurationUnit.SECONDS))
            upstream()
        } else upstream

        return downstream
    }

    private fun applyNotifyPaymentInterruptedForceError(
        upstream: suspend () -> NotifyPaymentInterruptedResult
    ): suspend () -> NotifyPaymentInterruptedResult {
        val enableForceError: Boolean = configProvider.readValue(PaymentFlags.notifyPaymentInterruptionForceError)
        // When forced, the upstream call is never invoked.
        val downstream: suspend () -> NotifyPaymentInterruptedResult = if (enableForceError) suspend {
            NotifyPaymentInterruptedResult.Error
        } else upstream

        return downstream
    }

    fun applyOnNotifyPaymentInterrupted(
        upstream: suspend () -> NotifyPaymentInterruptedResult
    ): suspend () -> NotifyPaymentInterruptedResult {
        // Delay wraps the forced error, so a delay of 3 seconds still precedes a forced Error
        // result.
        return applyApiDelay(applyNotifyPaymentInterruptedForceError(upstream))
    }
}
