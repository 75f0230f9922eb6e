/*
 * Holds the debug screen's state for two feedback flags and writes values for them. On creation it
 * combines both flags' slot streams from the SlotStore into viewState, collected in viewModelScope
 * so collection ends when the model is cleared, and each handler writes the chosen value for its
 * own flag back to the store.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feedback.FeedbackFlags
import app.chips.ValueHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.util.setOptionValue
import app.config.model.ConfigResult
import app.ranges.toValueField

@HiltViewModel
class TelvoZoDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    init {
        // combine emits only after both streams have emitted at least once, so until then
        // viewState keeps the defaults from ViewState.
        combine(
            configDebugClient.observeSlots(FeedbackFlags.inAppReviewEnabled),
            configDebugClient.observeSlots(FeedbackFlags.tripReasonEnabled),
        ) { inAppReviewEnabledState, tripReasonEnabledState ->
            viewState.update {
                it.copy(
                    inAppReviewEnabledState = inAppReviewEnabledState,
                    tripReasonEnabledState = tripReasonEnabledState,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The defaults come from each flag's toValueField, so the screen has something to show before
     * the store emits.
     */
    data class ViewState(
        val inAppReviewEnabledState: ConfigResult<Boolean> = FeedbackFlags.inAppReviewEnabled.toValueField(),
        val tripReasonEnabledState: ConfigResult<Boolean> = FeedbackFlags.tripReasonEnabled.toValueField(),
    )

    fun onInAppReviewEnabledChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(FeedbackFlags.inAppReviewEnabled, featureToggleCurrentValue)
    }

    fun onTripReasonEnabledValueChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(FeedbackFlags.tripReasonEnabled, featureToggleCurrentValue)
    }
}
