package io.jallalio.neptune.shared.trippricereduction.debug.ui

import androidx.lifecycle.ViewModel

import app.util.android.RangeConversions.toIntRange

import hi0.TripPelbeVoConfigKeys

import app.compose.runtime.toIntValue

import app.state.SlotStore

import m3.viewModelScope

import nn.ValueField

import uj0.MutableStateFlow
import uj0.OnEachFlow
import uj0.ValueFlow
import uj0.launchIn

import app.ranges.toLongRange
import app.ranges.toValueField

class TripPelbeVoDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Starts from the key defaults; each collector below overwrites only its own field.
     */
    val uiState = MutableStateFlow(ViewState())

    /**
     * All three collections run in viewModelScope and stop when the view model is cleared.
     */
    init {
        configDebugClient.observeSlots(TripPelbeVoConfigKeys.smartSaverAdEnabled)
            .flowInto { copy(smartSaverAdEnabledValue = it) }
            .launchIn(viewModelScope)

        configDebugClient.observe(TripPelbeVoConfigKeys.apiDelayInSeconds)
            .flowInto { copy(apiDelayInSecondsValue = it.toIntValue()) }
            .launchIn(viewModelScope)

        configDebugClient.observe(TripPelbeVoConfigKeys.calculateForceError)
            .flowInto { copy(calculateForceErrorValue = it) }
            .launchIn(viewModelScope)
    }

    // Applies every emitted value to the current view state.
    private inline fun <T> ValueFlow<T>.flowInto(
        noinline reducer: ViewState.(T) -> ViewState,
    ): ValueFlow<T> = OnEachFlow({ value -> uiState.value = uiState.value.reducer(value) }, this)

    /**
     * Defaults come from each config key, so the screen has values before the first emission.
     */
    data class ViewState(
        val smartSaverAdEnabledValue: ValueField<Boolean> =
            TripPelbeVoConfigKeys.smartSaverAdEnabled.toValueField(),
        val apiDelayInSecondsValue: Int =
            TripPelbeVoConfigKeys.apiDelayInSeconds.default.toLong().toIntValue(),
        val apiDelayInSecondsRange: IntRange =
            TripPelbeVoConfigKeys.apiDelayInSeconds.toLongRange().toIntRange(),
        val calculateForceErrorValue: Boolean =
            TripPelbeVoConfigKeys.calculateForceError.default,
    )
}
