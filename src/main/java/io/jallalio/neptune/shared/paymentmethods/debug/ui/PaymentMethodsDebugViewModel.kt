/*
 * Backs a debug screen that overrides payment feature flags kept in a SlotStore. At construction,
 * two combined flows subscribe to the store. One covers the gateway, refresh rate, API delay and
 * forced-error flags; the other covers the five availability and usability flags. Each flow copies
 * its group of values into uiState, which shows ViewState's built-in defaults until both have
 * emitted. The change handlers only write to the store, so the screen sees a new value only after
 * the matching observed flow emits it.
 */
package io.jallalio.neptune.shared.paymentmethods.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ranges.toLongRange
import app.ranges.toValueField
import app.state.SlotStore
import app.util.android.RangeConversions.toIntRange
import app.util.mapPair
import app.config.model.ConfigResult
import com.google.common.primitives.Ints
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange
import kotlin.ranges.LongRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import paymentconfig.PaymentFeatureFlags

class PaymentMethodsDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Every field starts from its flag's default or range, so the screen can draw before the store
     * emits. TimeUnit.SECONDS.toMinutes drops partial minutes, so a range of 90..3600 seconds
     * becomes 1..60 minutes. saturatedCast clamps the default API delay into Int range.
     */
    data class ViewState(
        val usePspGatewayValue: Boolean = PaymentFeatureFlags.usePspGateway.default,
        val refreshRateMinutesState: ConfigResult<Int> =
            PaymentFeatureFlags.paymentMethodsRefreshRateSeconds.toValueField()
                .mapPair(SecondsToMinutesMapper),
        // The refresh rate is configured in seconds but shown in minutes.
        val refreshRateMinutesRange: IntRange =
            PaymentFeatureFlags.paymentMethodsRefreshRateSeconds
                .toLongRange()
                .let { range ->
                    LongRange(
                        start = TimeUnit.SECONDS.toMinutes(range.start),
                        endInclusive = TimeUnit.SECONDS.toMinutes(range.endInclusive),
                    )
                }
                .toIntRange(),
        val apiDelayInSecondsValue: Int =
            Ints.saturatedCast(PaymentFeatureFlags.apiDelayInSeconds.default),
        val apiDelayInSecondsRange: IntRange =
            PaymentFeatureFlags.apiDelayInSeconds.toLongRange().toIntRange(),
        val getPaymentMethodsForceErrorValue: Boolean =
            PaymentFeatureFlags.getPaymentMethodsForceError.default,
        val creditCardForceUnavailableValue: Boolean =
            PaymentFeatureFlags.creditCardForceUnavailable.default,
        val googlePayForceUnavailableValue: Boolean =
            PaymentFeatureFlags.googlePayForceUnavailable.default,
        val payPalForceUnavailableValue: Boolean =
            PaymentFeatureFlags.payPalForceUnavailable.default,
        val creditCardForceSomeExpiredValue: Boolean =
            PaymentFeatureFlags.creditCardForceSomeExpired.default,
        val forceSomeNotUsableValue: Boolean =
            PaymentFeatureFlags.paymentMethodForceSomeNotUsable.default,
    )

    /**
     * Both collectors replace this with a modified copy that changes only their own fields, so
     * neither wipes out the other's values.
     */
    val uiState = MutableStateFlow(ViewState())

    init {
        // combine waits until all four flows have emitted once, then reruns the block on every
        // later emission from any of them. The refresh-rate slots pass through the same mapper as
        // the default, and the Long API delay is narrowed with toInt.
        combine(
            configDebugClient.observe(PaymentFeatureFlags.usePspGateway),
            configDebugClient.observeSlots(PaymentFeatureFlags.paymentMethodsRefreshRateSeconds),
            configDebugClient.observe(PaymentFeatureFlags.apiDelayInSeconds),
            configDebugClient.observe(PaymentFeatureFlags.getPaymentMethodsForceError),
        ) { usePspGatewayValueSlot, refreshRateMinutes, apiDelayInSeconds, getPaymentMethodsForceErrorValue ->

            uiState.value = uiState.value.copy(
                usePspGatewayValue = usePspGatewayValueSlot,
                refreshRateMinutesState = refreshRateMinutes.mapPair(SecondsToMinutesMapper),
                apiDelayInSecondsValue = apiDelayInSeconds.toInt(),
                getPaymentMethodsForceErrorValue = getPaymentMethodsForceErrorValue,
            )
        }.launchIn(viewModelScope)

        // launchIn ties both collections to viewModelScope, so they stop when the ViewModel is
        // cleared.
        combine(
            configDebugClient.observe(PaymentFeatureFlags.creditCardForceUnavailable),
            configDebugClient.observe(PaymentFeatureFlags.googlePayForceUnavailable),
            configDebugClient.observe(PaymentFeatureFlags.payPalForceUnavailable),
            configDebugClient.observe(PaymentFeatureFlags.creditCardForceSomeExpired),
            configDebugClient.observe(PaymentFeatureFlags.paymentMethodForceSomeNotUsable),
        ) {
            creditCardForceUnavailableValueSlot,
            googlePayForceUnavailableSlot,
            payPalForceUnavailableSlot,
            creditCardForceSomeExpiredSlot,
            forceSomeNotUsableSlot,
            ->

            uiState.value = uiState.value.copy(
                creditCardForceUnavailableValue = creditCardForceUnavailableValueSlot,
                googlePayForceUnavailableValue = googlePayForceUnavailableSlot,
                payPalForceUnavailableValue = payPalForceUnavailableSlot,
                creditCardForceSomeExpiredValue = creditCardForceSomeExpiredSlot,
                forceSomeNotUsableValue = forceSomeNotUsableSlot,
            )
        }.launchIn(viewModelScope)
    }

    fun onUsePspGatewayChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.usePspGateway, value)
    }

    /**
     * Changes the refresh-rate slot's flags rather than its value; the value is written by the
     * next handler.
     */
    fun onRefreshRateMinutesRemoteOverrideEnabledChange(enabled: Boolean) {
        configDebugClient.setSlotFlags(PaymentFeatureFlags.paymentMethodsRefreshRateSeconds, enabled, false)
    }

    // The stepper shows minutes; the setting holds seconds.
    fun onRefreshRateMinutesLocalValueChange(minutes: Int) {
        // Converts minutes back to seconds before writing, so 5 minutes is stored as 300.
        configDebugClient.writeSlot(PaymentFeatureFlags.paymentMethodsRefreshRateSeconds, TimeUnit.MINUTES.toSeconds(minutes.toLong()), false)
    }

    /**
     * The Int from the screen is widened to the Long the flag holds.
     */
    fun onApiDelayInSecondsChange(value: Int) {
        configDebugClient.put(PaymentFeatureFlags.apiDelayInSeconds, value.toLong())
    }

    fun onGetPaymentMethodsForceErrorChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.getPaymentMethodsForceError, value)
    }

    /**
     * Like the other boolean handlers, this writes its flag with put and leaves uiState to the
     * observers.
     */
    fun onCreditCardForceUnavailableChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.creditCardForceUnavailable, value)
    }

    fun onGooglePayForceUnavailableChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.googlePayForceUnavailable, value)
    }

    fun onPayPalForceUnavailableChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.payPalForceUnavailable, value)
    }

    fun onCreditCardForceSomeExpiredChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.creditCardForceSomeExpired, value)
    }

    fun onForceSomeNotUsableChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.paymentMethodForceSomeNotUsable, value)
    }
}
