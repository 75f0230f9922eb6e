/*
 * Wraps billing address calls so that settings read through SettingsReader can slow them down or
 * force an error. Every decorate method runs applyDelay, and the listing call may first swap in an
 * Error result. Settings are read when a call is decorated, not when the returned function runs. A
 * caller that decorates right before invoking, as the fake client does, therefore picks up changed
 * settings on every call.
 */
package app.billing

import app.billing.config.BillingConfig
import app.config.SettingsReader
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.GetBillingAddressesResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class DelayingBillingCallDecorator(
    private val configProvider: SettingsReader,
) : BillingCallDecorator {

    override fun decorateDeleteBillingAddress(
        upstream: suspend () -> DeleteBillingAddressResult
    ): suspend () -> DeleteBillingAddressResult {
        return applyDelay(upstream)
    }

    override fun decorateSetDefaultBillingAddress(
        upstream: suspend () -> SetDefaultBillingAddressResult
    ): suspend () -> SetDefaultBillingAddressResult {
        return applyDelay(upstream)
    }

    override fun decorateUpdateBillingAddress(
        upstream: suspend () -> UpdateBillingAddressResult
    ): suspend () -> UpdateBillingAddressResult {
        return applyDelay(upstream)
    }

    override fun decorateCreateBillingAddress(
        upstream: suspend () -> CreateBillingAddressResult
    ): suspend () -> CreateBillingAddressResult {
        return applyDelay(upstream)
    }

    override fun decorateGetBillingAddresses(
        upstream: suspend () -> GetBillingAddressesResult
    ): suspend () -> GetBillingAddressesResult {
        // When the error setting is on, the upstream is never invoked; the delay still applies to
        // the substituted Error result.
        val function: suspend () -> GetBillingAddressesResult =
            if (configProvider.readValue(BillingConfig.returnErrorKey))
                suspend { GetBillingAddressesResult.Error }
            else upstream
        return applyDelay(function)
    }

    // Waits the configured number of seconds before the call; a non-positive value leaves the call as is.
    private fun <T> applyDelay(function: suspend () -> T): suspend () -> T {
        // A value of 3 becomes a 3-second Duration; 0 or a negative value fails takeIf and yields
        // null.
        val delayDuration = configProvider.readValue(BillingConfig.delaySecondsKey).takeIf { it > 0 }?.seconds
        // With no positive delay the original function is returned itself, adding no wrapper.
        val duration = delayDuration ?: return function

        // The wait happens inside the returned function, so it suspends the caller at invocation
        // time and respects coroutine cancellation through delay.
        return suspend {
            delay(duration)
            function()
        }
    }
}
