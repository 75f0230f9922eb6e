/*
 * Holds the latest-renderer config value for the debug screen and writes changes to it. On
 * creation the view model subscribes to the slot store for that one key and copies each emitted
 * ConfigResult into the ViewState flow. A toggle from the screen is written back to the same store
 * under the same key.
 */
package io.jallalio.neptune.shared.map.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.ranges.toValueField
import app.state.SlotStore
import app.settings.IconResources
import app.util.setOptionValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chips.ValueHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class MapDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    data class ViewState(
        val latestRendererEnabledState: ConfigResult<Boolean> = IconResources.latestRendererEnabledKey.toValueField(),
    )

    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        /**
         * The collection runs in viewModelScope, so it stops when the view model is cleared.
         */
        configDebugClient.observeSlots(IconResources.latestRendererEnabledKey)
            .onEach { newState ->
                state.update { it.copy(latestRendererEnabledState = newState) }
            }
            .launchIn(viewModelScope)
    }

    fun onLatestRendererEnabledToggleStateChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(IconResources.latestRendererEnabledKey, featureToggleCurrentValue)
    }
}
