/*
 * Holds the debug screen state for the cancellation feedback toggle and writes changes back to the
 * slot store. On creation it starts observing the toggle's slot in viewModelScope and copies each
 * emitted config into viewState. The state therefore starts from the toggle's default field and
 * follows the store until the view model is cleared. The toggle handler does not update viewState
 * itself; it relies on the store emitting the new value.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.state.SlotStore
import app.ranges.toValueField
import dagger.hilt.android.lifecycle.HiltViewModel
import debugtoggles.DebugFeatureToggles
import app.chips.ValueHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.util.setOptionValue

@HiltViewModel
class TripCancellationReasonsDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(
        ViewState(),
    )

    init {
        configDebugClient.observeSlots(DebugFeatureToggles.CancellationFeedbackToggle)
            .onEach { config ->
                viewState.update { it.copy(cancellationFeedbackEnabledState = config) }
            }
            .launchIn(viewModelScope)
    }

    fun onCancellationFeedbackEnabledToggleStateChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(DebugFeatureToggles.CancellationFeedbackToggle, featureToggleCurrentValue)
    }

    data class ViewState(
        val cancellationFeedbackEnabledState: ConfigResult<Boolean> =
            DebugFeatureToggles.CancellationFeedbackToggle.toValueField(),
    )
}
