/*
 * Reducer that toggles the other-reasons choice in the feedback options state, returning a copy
 * with every other field left untouched.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions as FeedbackOptionsViewState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions.OtherReasonsState as OtherReasonsInputState

private object ToggleOtherReasonInputLambda : (
        FeedbackOptionsViewState,
    ) -> FeedbackOptionsViewState {

    override fun invoke(
        currentViewState: FeedbackOptionsViewState,
    ): FeedbackOptionsViewState {
        val otherReasonsState = currentViewState.otherReasonsState
        val isChecked = !otherReasonsState.isChecked
        return currentViewState.copy(
            otherReasonsState = when (isChecked) {
                // Checking keeps any typed text; unchecking swaps in a state with empty input, so
                // typing late bus, unchecking and checking again starts from an empty field.
                true -> otherReasonsState.copy(isChecked = isChecked)
                else -> OtherReasonsInputState(input = "", isChecked = isChecked)
            },
        )
    }
}
