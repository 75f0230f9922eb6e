package io.jallalio.neptune.shared.payment.transactions.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.SlotStoreClient
import flags.toLongRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.ranges.IntRange
import ranges.toIntRange
import payment.settings.PaymentFlags

class PaymentTransactionsDebugViewModel(
    private val configDebugClient: SlotStoreClient,
) : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    /**
     * The typed combine overloads take at most five flows, so this sixth flag is observed on its
     * own.
     */
    init {
        configDebugClient
            .observe(PaymentFlags.newPaymentFlow)
            .onEach { value -> viewState.update { it.copy(newPaymentFlowValue = value) } }
            .launchIn(viewModelScope)

        // Emits nothing until each of the five flags has produced a value; after that, any single
        // change re-applies all five.
        val flows = combine(
            configDebugClient.observe(PaymentFlags.apiDelayInSeconds),
            configDebugClient.observe(PaymentFlags.authorizePaymentForceError),
            configDebugClient.observe(PaymentFlags.verifyAuthorizationForceError),
            configDebugClient.observe(PaymentFlags.notifyPaymentInterruptionForceError),
            configDebugClient.observe(PaymentFlags.notifyPaymentErrorForceError),
            ::updateViewState,
        )
        // Both collections run in viewModelScope and are cancelled when the ViewModel is cleared.
        flows.launchIn(viewModelScope)
    }

    private fun updateViewState(
        apiDelayInSeconds: Long,
        authorizePaymentForceError: Boolean,
        verifyAuthorizationForceError: Boolean,
        notifyPaymentInterruptionForceError: Boolean,
        notifyPaymentErrorForceError: Boolean,
    ) = viewState.update {
        // Math.toIntExact throws ArithmeticException when the delay exceeds Int range, e.g.
        // 3_000_000_000 seconds.
        it.copy(
            apiDelayInSecondsValue = Math.toIntExact(apiDelayInSeconds),
            authorizePaymentForceErrorValue = authorizePaymentForceError,
            verifyAuthorizationForceError = verifyAuthorizationForceError,
            notifyPaymentInterruptionForceError = notifyPaymentInterruptionForceError,
            notifyPaymentErrorForceError = notifyPaymentErrorForceError,
        )
    }

    /**
     * Defaults read the flags' current values, so the state is filled before the first emission;
     * the delay range is narrowed from Long to Int.
     */
    data class ViewState(
        val newPaymentFlowValue: Boolean = PaymentFlags.newPaymentFlow.value,
        val apiDelayInSecondsValue: Int = Math.toIntExact(PaymentFlags.apiDelayInSeconds.value),
        val apiDayInSecondsRange: IntRange = PaymentFlags.apiDelayInSeconds.toLongRange().toIntRange(),
        val authorizePaymentForceErrorValue: Boolean = PaymentFlags.authorizePaymentForceError.value,
        val verifyAuthorizationForceError: Boolean = PaymentFlags.verifyAuthorizationForceError.value,
        val notifyPaymentInterruptionForceError: Boolean = PaymentFlags.notifyPaymentInterruptionForceError.value,
        val notifyPaymentErrorForceError: Boolean = PaymentFlags.notifyPaymentErrorForceError.value,
    )
}
