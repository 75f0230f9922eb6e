/*
 * Mirrors two stored debug flags into one view state and writes user changes back to the store. On
 * creation it observes both flags and combines their latest values into ViewState. This collection
 * runs in viewModelScope until the view model is cleared.
 */
package io.jallalio.neptune.feature.trip.history.debug.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.SlotStore
import app.triphistory.config.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

@HiltViewModel
class TripHistoryDebugViewModel @Inject constructor(private val configDebugClient: SlotStore) :
        ViewModel() {
    /**
     * Holds the flag defaults until both observed flows have emitted, because combine emits only
     * after each source has emitted once.
     */
    private val mutableState = MutableStateFlow(ViewState())
    /**
     * Exposes the same flow typed as read-only, so only this class can update it.
     */
    val state: StateFlow<ViewState>
        get() = mutableState

    init {
        val forceEmptyFlow = configDebugClient.observe(FeatureFlags.emptyTripHistoryFlag)
        val forceErrorFlow = configDebugClient.observe(FeatureFlags.errorTripHistoryFlag)
        // Keep the view state in sync with the stored debug flags.
        forceEmptyFlow.combine(forceErrorFlow) { forceEmpty: Boolean, forceError: Boolean ->
            mutableState.update { it.copy(forceEmptyValue = forceEmpty, forceErrorValue = forceError) }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Does not touch mutableState: the new value reaches the UI only through the observe flow set
     * up in init.
     */
    fun onForceEmptyValueChange(value: Boolean) {
        configDebugClient.put(FeatureFlags.emptyTripHistoryFlag, value)
    }

    fun onForceErrorValueChange(value: Boolean) {
        configDebugClient.put(FeatureFlags.errorTripHistoryFlag, value)
    }

    /**
     * Defaults come from each flag's own default value, so the first frame matches an unset store.
     */
    data class ViewState(
            val forceEmptyValue: Boolean = FeatureFlags.emptyTripHistoryFlag.default,
            val forceErrorValue: Boolean = FeatureFlags.errorTripHistoryFlag.default
    )
}
