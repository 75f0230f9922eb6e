/*
 * Backs the debug screen by mirroring four payment flags from a SlotStore into one view state and
 * writing user changes back to that store. No setter touches viewState: each calls put, and the
 * screen changes only when the observed flow for that flag emits again. The state starts from the
 * flags' defaults and is overwritten once all four flows have emitted.
 */
package io.jallalio.neptune.feature.trip.payment.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.android.RangeConversions.toIntRange
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.SlotStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import payment.flags.PaymentFeatureFlags
import app.ranges.toLongRange

@HiltViewModel
class FenneRioViewModel @Inject constructor(
    private val configDebugClient: SlotStore,
) : ViewModel() {
    val viewState = MutableStateFlow(ViewState())

    init {
        // combine waits until each of the four flows has emitted at least once, so the screen
        // shows the ViewState() defaults until then; collection runs in viewModelScope and ends
        // when the view model is cleared.
        combine(
            configDebugClient.observe(PaymentFeatureFlags.apiDelayInSeconds),
            configDebugClient.observe(PaymentFeatureFlags.initiatePaymentForceError),
            configDebugClient.observe(PaymentFeatureFlags.verifyAuthorizationForceError),
            configDebugClient.observe(PaymentFeatureFlags.reportVerificationAbortedForceError),
        ) { apiDelay, initiatePaymentForceError, verifyAuthorizationForceError, reportVerificationAbortedForceError ->
            viewState.update {
                // copy keeps apiDayInSecondsRange as set at construction; Math.toIntExact turns 5L
                // into 5 but throws ArithmeticException for a value such as 3000000000L, outside
                // Int range.
                it.copy(
                    apiDelayInSecondsValue = Math.toIntExact(apiDelay),
                    initiatePaymentForceErrorValue = initiatePaymentForceError,
                    verifyAuthorizationForceErrorValue = verifyAuthorizationForceError,
                    reportVerificationAbortedForceErrorValue = reportVerificationAbortedForceError,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The slider reports an Int, widened here to Long for the delay flag; 5 becomes 5L and is read
     * back as 5.
     */
    fun onApiDelayInSecondsChange(value: Int) {
        configDebugClient.put(PaymentFeatureFlags.apiDelayInSeconds, value.toLong())
    }

    fun onInitiatePaymentForceErrorChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.initiatePaymentForceError, value)
    }

    fun onVerifyAuthorizationForceErrorChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.verifyAuthorizationForceError, value)
    }

    fun onReportVerificationAbortedForceErrorChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.reportVerificationAbortedForceError, value)
    }

    data class ViewState(
        val apiDelayInSecondsValue: Int,
        val apiDayInSecondsRange: IntRange,
        val initiatePaymentForceErrorValue: Boolean,
        val verifyAuthorizationForceErrorValue: Boolean,
        val reportVerificationAbortedForceErrorValue: Boolean,
    ) {
        /**
         * Builds the slider range once from the delay flag via toLongRange then toIntRange;
         * nothing recomputes it later.
         */
        constructor() : this(
            apiDayInSecondsRange = PaymentFeatureFlags.apiDelayInSeconds.toLongRange().toIntRange(),
            initiatePaymentForceErrorValue = PaymentFeatureFlags.initiatePaymentForceError.default,
            verifyAuthorizationForceErrorValue = PaymentFeatureFlags.verifyAuthorizationForceError.default,
            reportVerificationAbortedForceErrorValue = PaymentFeatureFlags.reportVerificationAbortedForceError.default,
            apiDelayInSecondsValue = Math.toIntExact(PaymentFeatureFlags.apiDelayInSeconds.default),
        )
    }
}
