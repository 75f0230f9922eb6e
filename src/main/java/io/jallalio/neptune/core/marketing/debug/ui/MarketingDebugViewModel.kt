/*
 * Mirrors the zenvoto setting held in a SlotStore into a UI state flow. Checkbox changes are
 * written straight to the store. The observer launched in init copies each value the store emits
 * into ViewState.
 */
package io.jallalio.neptune.core.marketing.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.marketing2.MarketingSettings

class MarketingDebugViewModel(
    val configDebugClient: SlotStore
) : ViewModel() {
    /**
     * Until the store's first emission, this holds the setting's default value.
     */
    val state: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState())

    init {
        configDebugClient.observe(MarketingSettings.zenvotoEnabled).onEach { updateStatus(it) }
            .launchIn(viewModelScope)
    }

    fun onZenvotoEnabledCheckChange(checked: Boolean) {
        // This does not touch state; the UI updates only when observe emits the stored value.
        configDebugClient.put(MarketingSettings.zenvotoEnabled, checked)
    }

    private fun updateStatus(enabled: Boolean) {
        state.update { it.copy(zenvotoEnabledValue = enabled) }
    }

    data class ViewState(
        val zenvotoEnabledValue: Boolean = MarketingSettings.zenvotoEnabled.default
    )
}
