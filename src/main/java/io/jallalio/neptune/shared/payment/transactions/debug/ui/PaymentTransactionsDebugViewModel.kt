/*
 * Mirrors payment debug flags from a SlotStore into one observable ViewState. The init block
 * starts two collectors in viewModelScope, which stop when the ViewModel is cleared. One collector
 * follows the new payment flow flag, and the other combines five flags through updateViewState.
 * ViewState takes its defaults from each flag's default, so the state has values before the store
 * emits.
 */
package io.jallalio.neptune.shared.payment.transactions.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.ranges.toLongRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.ranges.IntRange
import app.util.android.RangeConversions.toIntRange
import payment.settings.PaymentFlags

class PaymentTransactionsDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * update does an atomic read-modify-write, so each collector changes only its own fields
     * without losing the other's.
     */
    val viewState = MutableStateFlow(ViewState())

    init {
        configDebugClient
            .observe(PaymentFlags.newPaymentFlow)
            .onEach { value -> viewState.update { it.copy(newPaymentFlowValue = value) } }
            .launchIn(viewModelScope)

        // combine calls updateViewState only after each of the five flows has emitted once, then
        // again on every later emission, with the latest values.
        val flows = combine(
            configDebugClient.observe(PaymentFlags.apiDelayInSeconds),
            configDebugClient.observe(PaymentFlags.authorizePaymentForceError),
            configDebugClient.observe(PaymentFlags.verifyAuthorizationForceError),
            configDebugClient.observe(PaymentFlags.notifyPaymentInterruptionForceError),
            configDebugClient.observe(PaymentFlags.notifyPaymentErrorForceError),
            ::updateViewState,
        )
        flows.launchIn(viewModelScope)
    }

    private fun updateViewState(
        apiDelayInSeconds: Long,
        authorizePaymentForceError: Boolean,
        verifyAuthorizationForceError: Boolean,
        notifyPaymentInterruptionForceError: Boolean,
        notifyPaymentErrorForceError: Boolean,
    ) = viewState.update {
        // Math.toIntExact throws ArithmeticException outside Int range: 30L becomes 30, but
        // 3_000_000_000L throws inside the collector.
        it.copy(
            apiDelayInSecondsValue = Math.toIntExact(apiDelayInSeconds),
            authorizePaymentForceErrorValue = authorizePaymentForceError,
            verifyAuthorizationForceError = verifyAuthorizationForceError,
            notifyPaymentInterruptionForceError = notifyPaymentInterruptionForceError,
            notifyPaymentErrorForceError = notifyPaymentErrorForceError,
        )
    }

    /**
     * updateViewState never copies apiDayInSecondsRange, so it keeps the value derived when the
     * state is created.
     */
    data class ViewState(
        val newPaymentFlowValue: Boolean = PaymentFlags.newPaymentFlow.default,
        val apiDelayInSecondsValue: Int = Math.toIntExact(PaymentFlags.apiDelayInSeconds.default),
        val apiDayInSecondsRange: IntRange = PaymentFlags.apiDelayInSeconds.toLongRange().toIntRange(),
        val authorizePaymentForceErrorValue: Boolean = PaymentFlags.authorizePaymentForceError.default,
        val verifyAuthorizationForceError: Boolean = PaymentFlags.verifyAuthorizationForceError.default,
        val notifyPaymentInterruptionForceError: Boolean = PaymentFlags.notifyPaymentInterruptionForceError.default,
        val notifyPaymentErrorForceError: Boolean = PaymentFlags.notifyPaymentErrorForceError.default,
    )
}
