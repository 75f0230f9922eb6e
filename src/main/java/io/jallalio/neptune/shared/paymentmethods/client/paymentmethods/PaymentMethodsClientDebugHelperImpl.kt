/*
 * Wraps payment-method API calls in new suspend functions that can add an artificial delay or, for
 * the list call, replace, filter or alter the result, depending on feature flags from the settings
 * reader. Each public method takes the upstream call and returns a wrapper. Whether a wrapper is
 * added is decided from flags read when it is built, not when it runs. The list call chains
 * several wrappers, while create, delete, set-default and verify only get the delay. Changes to a
 * result go through updateSuccess, so an Error result always passes through unchanged.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import app.config.SettingsReader
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import paymentconfig.PaymentFeatureFlags
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.time.YearMonth

/**
 * The only state is the settings reader; every wrapper reads its flags from it.
 */
class PaymentMethodsClientDebugHelperImpl(
    private val configProvider: SettingsReader,
) : PaymentMethodsClientDebugHelper {

    override fun applyOnCreatePaymentMethod(
        upstream: suspend () -> CreatePaymentMethodResult,
    ): suspend () -> CreatePaymentMethodResult = upstream.applyApiDelay()

    override fun applyOnDeletePaymentMethod(
        upstream: suspend () -> DeletePaymentMethodResult,
    ): suspend () -> DeletePaymentMethodResult = upstream.applyApiDelay()

    /**
     * Each step wraps the one before it, so the forced error is innermost and the delay is
     * outermost. With the error flag on, upstream is never called and the later steps pass the
     * Error on unchanged. The delay still applies to it.
     */
    override fun applyOnGetPaymentMethods(
        upstream: suspend () -> GetPaymentMethodsResult,
    ): suspend () -> GetPaymentMethodsResult = upstream
        .applyForceGetPaymentMethodsError()
        .applyForcePaymentMethodsUnavailable()
        .applyCreditCardForceSomeExpired()
        .applyForceSomeNotUsable()
        .applyApiDelay()

    override fun applyOnSetDefaultPaymentMethod(
        upstream: suspend () -> SetDefaultPaymentMethodResult,
    ): suspend () -> SetDefaultPaymentMethodResult = upstream.applyApiDelay()

    override fun applyOnVerifyPaymentMethod(
        upstream: suspend () -> CreatePaymentMethodResult,
    ): suspend () -> CreatePaymentMethodResult = upstream.applyApiDelay()

    private fun (suspend () -> GetPaymentMethodsResult).applyForcePaymentMethodsUnavailable(): suspend () -> GetPaymentMethodsResult {
        // Any one of the three flags turns on the wrapper. Which types become unavailable is
        // decided later, from the flags read again when a result arrives.
        val forceUnavailableMethods =
            configProvider.readValue(PaymentFeatureFlags.creditCardForceUnavailable) ||
                    configProvider.readValue(PaymentFeatureFlags.googlePayForceUnavailable) ||
                    configProvider.readValue(PaymentFeatureFlags.payPalForceUnavailable)

        return if (!forceUnavailableMethods) this else updateSuccess { success ->
            val unavailableTypes = success.unavailableTypes.applyForcePaymentMethodsUnavailable()
            // The filter uses the merged set, so methods whose type upstream already reported as
            // unavailable are removed too.
            val paymentMethods = success.paymentMethods.applyForcePaymentMethodsUnavailable(unavailableTypes)
            // The default is kept only if an equal entry survived filtering; otherwise it becomes
            // null.
            success.copy(
                paymentMethods = paymentMethods,
                defaultPaymentMethod = success.defaultPaymentMethod
                    ?.takeIf(paymentMethods::contains),
                unavailableTypes = unavailableTypes,
            )
        }
    }

    private fun (suspend () -> GetPaymentMethodsResult).applyForceGetPaymentMethodsError(): suspend () -> GetPaymentMethodsResult {
        val forceError = configProvider.readValue(PaymentFeatureFlags.getPaymentMethodsForceError)
        // This replaces upstream entirely rather than wrapping it.
        return if (!forceError) this else suspend { GetPaymentMethodsResult.Error }
    }

    private fun (suspend () -> GetPaymentMethodsResult).applyCreditCardForceSomeExpired(): suspend () -> GetPaymentMethodsResult {
        val forceExpired = configProvider.readValue(PaymentFeatureFlags.creditCardForceSomeExpired)

        // Only cards at odd indices change. For [Card, PayPal, Card, Card], index 1 is PayPal and
        // stays as is, while index 3 gets the expiry below. Indices refer to the list after the
        // unavailable filter.
        return if (!forceExpired) this else updateSuccess { success ->
            success.updateEverySecondPaymentMethod { paymentMethod ->
                if (paymentMethod !is CardPaymentMethod) paymentMethod else {
                    paymentMethod.copy(
                        // Use a wrong but still plausible expiration date.
                        expiry = YearMonth.of(2020, 8)
                    )
                }
            }
        }
    }

    private fun (suspend () -> GetPaymentMethodsResult).applyForceSomeNotUsable(): suspend () -> GetPaymentMethodsResult {
        val forceNotUsable = configProvider.readValue(PaymentFeatureFlags.paymentMethodForceSomeNotUsable)
        // Every odd-index entry gets an empty useFor, whatever its type. This runs after the
        // expiry step, so an odd-index card gets both changes.
        return if (!forceNotUsable) this else updateSuccess { success ->
            success.updateEverySecondPaymentMethod { paymentMethod ->
                paymentMethod.clone(useFor = emptySet())
            }
        }
    }

    /**
     * The when covers Success and Error only; Error is returned without calling update.
     */
    private fun (suspend () -> GetPaymentMethodsResult).updateSuccess(update: (GetPaymentMethodsResult.Success) -> GetPaymentMethodsResult.Success): suspend () -> GetPaymentMethodsResult =
        {
            when (val result = this()) {
                is GetPaymentMethodsResult.Success -> update(result)
                GetPaymentMethodsResult.Error -> result
            }
        }

    // Applies the update to the entries at odd indices only.
    private fun GetPaymentMethodsResult.Success.updateEverySecondPaymentMethod(update: (PaymentMethod) -> PaymentMethod): GetPaymentMethodsResult.Success =
        copy(
            paymentMethods = paymentMethods.mapIndexed { index, paymentMethod ->
                paymentMethod.takeIf { index % 2 == 1 }?.let(update) ?: paymentMethod
            }
        )

    /**
     * Each subtype has its own copy, hence one branch per type. The when has no else branch, so a
     * new subtype needs a branch here.
     */
    internal fun PaymentMethod.clone(useFor: Set<PaymentMethod.Usage>): PaymentMethod = when (this) {
        is CardPaymentMethod -> copy(useFor = useFor)
        is GooglePayPaymentMethod -> copy(useFor = useFor)
        is PayPalPaymentMethod -> copy(useFor = useFor)
        is PendingPayPalPaymentMethod -> copy(useFor = useFor)
    }

    /**
     * The result is the union with the upstream set, and duplicates collapse. For example,
     * upstream {GooglePay} with only the credit card flag on gives {GooglePay, CreditCard}.
     */
    private fun Set<PaymentMethodType>.applyForcePaymentMethodsUnavailable(): Set<PaymentMethodType> {
        val forcedUnavailableTypes = setOfNotNull(
            PaymentMethodType.CreditCard.takeIf { configProvider.readValue(PaymentFeatureFlags.creditCardForceUnavailable) },
            PaymentMethodType.GooglePay.takeIf { configProvider.readValue(PaymentFeatureFlags.googlePayForceUnavailable) },
            PaymentMethodType.PayPal.takeIf { configProvider.readValue(PaymentFeatureFlags.payPalForceUnavailable) },
        )

        return this + forcedUnavailableTypes
    }

    /**
     * Both PayPal and pending PayPal methods are checked against the PayPal type.
     */
    private fun List<PaymentMethod>.applyForcePaymentMethodsUnavailable(
        unavailablePaymentMethodTypes: Set<PaymentMethodType>,
    ): List<PaymentMethod> = filter { paymentMethod ->
        when (paymentMethod) {
            is CardPaymentMethod -> !unavailablePaymentMethodTypes.contains(PaymentMethodType.CreditCard)
            is GooglePayPaymentMethod -> !unavailablePaymentMethodTypes.contains(PaymentMethodType.GooglePay)
            is PayPalPaymentMethod,
            is PendingPayPalPaymentMethod,
            -> !unavailablePaymentMethodTypes.contains(PaymentMethodType.PayPal)
        }
    }

    private fun <T> (suspend () -> T).applyApiDelay(): suspend () -> T {
        // Zero or a negative value leaves the call unwrapped. A value of 3 makes each call wait 3
        // seconds before upstream starts.
        val delayInSeconds = configProvider.readValue(PaymentFeatureFlags.apiDelayInSeconds)
        return if (delayInSeconds > 0) {
            suspend {
                delay(delayInSeconds.toDuration(DurationUnit.SECONDS))
                this()
            }
        } else this
    }

}
