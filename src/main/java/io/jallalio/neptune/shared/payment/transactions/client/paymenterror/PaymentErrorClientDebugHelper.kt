/*
 * Wraps a suspend call that reports a payment error with two settings-driven debug behaviours: an
 * optional forced Error result and an optional delay. applyOnNotifyPaymentError puts the delay
 * outside the force-error wrapper, so a forced Error still waits. Both settings are read once,
 * when the wrapper is built, not each time it runs.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror

import app.config.SettingsReader
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentErrorResult
import kotlinx.coroutines.delay
import payment.settings.PaymentFlags
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PaymentErrorClientDebugHelper(private val configProvider: SettingsReader) {
    private fun <T> applyApiDelay(block: suspend () -> T): suspend () -> T {
        val apiDelayProvider = {
            configProvider.readValue(PaymentFlags.apiDelayInSeconds)
        }

        // Example: a setting of 3 waits three seconds before block runs, while 0 or a negative
        // value returns block unchanged.
        val delaySeconds = apiDelayProvider().toLong()
        return if (delaySeconds <= 0L) {
            block
        } else {
            // Waits the configured number of seconds before running the upstream call
            {
                delay(delaySeconds.toDuration(DurationUnit.SECONDS))
                block()
            }
        }
    }

    private fun applyNotifyPaymentErrorForceError(
        block: suspend () -> NotifyPaymentErrorResult
    ): suspend () -> NotifyPaymentErrorResult = if (configProvider.readValue(
            PaymentFlags.notifyPaymentErrorForceError
        )
    ) {
        {
            // Upstream is never called here, so no request is sent while this setting is on.
            NotifyPaymentErrorResult.Error
        }
    } else {
        block
    }

    fun applyOnNotifyPaymentError(upstream: suspend () -> NotifyPaymentErrorResult) =
        applyApiDelay(
            applyNotifyPaymentErrorForceError(upstream)
        )
}
