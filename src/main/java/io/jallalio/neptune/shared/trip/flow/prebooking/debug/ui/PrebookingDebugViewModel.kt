/*
 * Keeps the debug screen's state in step with the stored NewPrebookingInfoChannelEnabled value.
 * Init starts collecting that value from the SlotStore into viewState for the life of
 * viewModelScope. Checkbox changes are written to the store rather than to viewState.
 */
package io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import configkeys.PrebookingConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PrebookingDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {
    val viewState = MutableStateFlow(ViewState())

    init {
        configDebugClient
            .observe(PrebookingConfig.NewPrebookingInfoChannelEnabled)
            .onEach { newPrebookingInfoChannelEnabled ->
                viewState.update { it.copy(newPrebookingInfoChannelEnabledValue = newPrebookingInfoChannelEnabled) }
            }
            .launchIn(viewModelScope)
    }

    fun onNewPrebookingInfoChannelEnabledChange(enabled: Boolean) {
        configDebugClient.put(PrebookingConfig.NewPrebookingInfoChannelEnabled, enabled)
    }

    /**
     * Until the store's first value arrives, the checkbox shows the config key's default.
     */
    data class ViewState(
        val newPrebookingInfoChannelEnabledValue: Boolean = PrebookingConfig.NewPrebookingInfoChannelEnabled.default,
    )
}
