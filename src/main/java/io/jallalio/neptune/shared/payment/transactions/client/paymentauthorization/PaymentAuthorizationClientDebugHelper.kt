/*
 * Wraps a suspend call that yields AuthorizePaymentResult in debug behaviour driven by settings
 * flags. A flag can swap the call for a forced error, and another can add a delay before it runs.
 * Flags are read when an apply function is called, not each time the returned lambda runs.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization

import app.config.SettingsReader
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import kotlinx.coroutines.delay
import payment.settings.PaymentFlags
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PaymentAuthorizationClientDebugHelper(
    private val configProvider: SettingsReader,
) {
    /**
     * A positive value such as 3 gives a lambda that suspends for 3 seconds and then calls
     * upstream. Zero or a negative value returns upstream unchanged.
     */
    private fun <T> applyApiDelay(upstream: suspend () -> T): suspend () -> T {
        val delayInSeconds = configProvider.readValue(PaymentFlags.apiDelayInSeconds)
        return if (delayInSeconds > 0) {
            suspend {
                delay(delayInSeconds.toDuration(DurationUnit.SECONDS))
                upstream()
            }
        } else upstream
    }

    /**
     * When the flag is set, upstream is never invoked, and the lambda returns Error directly.
     */
    private fun applyAuthorizePaymentForceError(upstream: suspend () -> AuthorizePaymentResult): suspend () -> AuthorizePaymentResult =
        if (configProvider.readValue(PaymentFlags.authorizePaymentForceError)) {
            suspend { AuthorizePaymentResult.Error }
        } else upstream

    private fun applyVerifyAuthorizationForceError(upstream: suspend () -> AuthorizePaymentResult): suspend () -> AuthorizePaymentResult =
        if (configProvider.readValue(PaymentFlags.verifyAuthorizationForceError)) {
            suspend { AuthorizePaymentResult.Error }
        } else upstream

    /**
     * The error wrapper is applied first and the delay wraps it, so with both flags on the call
     * still waits before returning Error.
     */
    fun applyOnAuthorizePayment(upstream: suspend () -> AuthorizePaymentResult) = upstream
        .let(::applyAuthorizePaymentForceError)
        .let(::applyApiDelay)

    fun applyOnVerifyAuthorization(upstream: suspend () -> AuthorizePaymentResult) = upstream
        .let(::applyVerifyAuthorizationForceError)
        .let(::applyApiDelay)
}
