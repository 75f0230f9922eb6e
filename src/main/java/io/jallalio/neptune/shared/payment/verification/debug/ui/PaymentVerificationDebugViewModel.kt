/*
 * Backs the debug screen by mirroring one payment feature flag from a SlotStore into a state flow
 * and writing toggles back to the same store. Writes never touch state directly. The state changes
 * only when the store's observe flow emits.
 */
package io.jallalio.neptune.shared.payment.verification.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import featureFlags.PaymentFeatures
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class PaymentVerificationDebugViewModel @Inject constructor(private val configDebugClient: SlotStore) : ViewModel() {

    data class ViewState(
        val adyenSdkChallengeForceErrorValue: Boolean = PaymentFeatures.adyenSdkChallengeForceError.default,
    )

    /**
     * Holds the flag's default until the observed value replaces it.
     */
    val state = MutableStateFlow(ViewState())

    init {
        /**
         * Collected in viewModelScope, so the subscription is cancelled when the view model is
         * cleared.
         */
        configDebugClient
            .observe(PaymentFeatures.adyenSdkChallengeForceError)
            .onEach { flagEnabled -> state.update { it.copy(adyenSdkChallengeForceErrorValue = flagEnabled) } }
            .launchIn(viewModelScope)
    }

    fun onAdyenSdkChallengeForceErrorChange(value: Boolean) {
        configDebugClient.put(PaymentFeatures.adyenSdkChallengeForceError, value)
    }
}
