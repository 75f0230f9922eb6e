/*
 * Connects the debug screen to a slot store that holds the secure-screen flag. On creation it
 * subscribes to the flag for the view model's lifetime and copies each emitted value into state.
 * Writes go straight to the store, so the UI changes only through that subscription.
 */
package io.jallalio.neptune.feature.payment.data.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import payment.PaymentFeatureFlags

class PaymentDataDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {
    val state = MutableStateFlow(ViewState())

    init {
        configDebugClient.observe(PaymentFeatureFlags.screenSecureFlag)
            .onEach { enabled -> state.update { it.copy(screenSecureEnabledValue = enabled) } }
            .launchIn(viewModelScope)
    }

    fun onScreenSecureEnabledChange(value: Boolean) {
        configDebugClient.put(PaymentFeatureFlags.screenSecureFlag, value)
    }

    /**
     * Holds the flag's default until the store's first emission arrives.
     */
    data class ViewState(
        val screenSecureEnabledValue: Boolean = PaymentFeatureFlags.screenSecureFlag.default,
    )
}
