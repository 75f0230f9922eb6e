/*
 * Shows three debug settings as one ViewState and writes edits back to the SlotStore. Init
 * collects each setting's flow in viewModelScope, and flowInto folds every emission into one field
 * of stateFlow. The change handlers only write to the store, so stateFlow changes through those
 * observations alone. ViewState defaults come from the keys, which gives the screen values before
 * the first emission.
 */
package io.jallalio.neptune.shared.trippricereduction.debug.ui

import androidx.lifecycle.ViewModel

import app.util.android.RangeConversions.toIntRange

import app.tripprice.debug.DebugSettings as TripPelbeVoConfigKeys

import app.chips.ValueHolder
import app.config.model.ConfigResult

import app.state.SlotStore

import androidx.lifecycle.viewModelScope

import app.util.setOptionValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.ranges.toLongRange
import app.ranges.toValueField

class TripPelbeVoDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Holds the merged state. flowInto reads the current value and writes the reduced copy, which
     * keeps fields set by the other observations.
     */
    val stateFlow = MutableStateFlow(ViewState())

    init {
        configDebugClient.observeSlots(TripPelbeVoConfigKeys.smartSaverAdEnabled)
            .flowInto { copy(smartSaverAdEnabledValue = it) }
            .launchIn(viewModelScope)

        // The delay is stored as a Long and shown as an Int. onApiDelayInSecondsChange widens it
        // back with toLong.
        configDebugClient.observe(TripPelbeVoConfigKeys.delay)
            .flowInto { copy(apiDelayInSecondsValue = it.toInt()) }
            .launchIn(viewModelScope)

        configDebugClient.observe(TripPelbeVoConfigKeys.simulateError)
            .flowInto { copy(calculateForceErrorValue = it) }
            .launchIn(viewModelScope)
    }

    // Applies every emitted value to the current view state.
    private inline fun <T> Flow<T>.flowInto(
        noinline reducer: ViewState.(T) -> ViewState,
    ): Flow<T> = onEach { value -> stateFlow.value = stateFlow.value.reducer(value) }

    fun onSmartSaverAdEnabledChange(value: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(TripPelbeVoConfigKeys.smartSaverAdEnabled, value)
    }

    fun onApiDelayInSecondsChange(value: Int) {
        configDebugClient.put(TripPelbeVoConfigKeys.delay, value.toLong())
    }

    fun onCalculateForceErrorChange(value: Boolean) {
        configDebugClient.put(TripPelbeVoConfigKeys.simulateError, value)
    }

    /**
     * Each default mirrors its setting key. The delay default and its allowed range are converted
     * from Long to Int, so they match apiDelayInSecondsValue.
     */
    data class ViewState(
        val smartSaverAdEnabledValue: ConfigResult<Boolean> =
            TripPelbeVoConfigKeys.smartSaverAdEnabled.toValueField(),
        val apiDelayInSecondsValue: Int =
            TripPelbeVoConfigKeys.delay.default.toInt(),
        val apiDelayInSecondsRange: IntRange =
            TripPelbeVoConfigKeys.delay.toLongRange().toIntRange(),
        val calculateForceErrorValue: Boolean =
            TripPelbeVoConfigKeys.simulateError.default,
    )
}
