/*
 * Returns a copy of the input state with one reason key added if absent or removed if present, so
 * applying it twice restores the original selection.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class ReasonToggler(private val reasonKey: String) : (FeedbackViewModel.InputState) -> FeedbackViewModel.InputState {

    override fun invoke(state: FeedbackViewModel.InputState) = state.copy(
        selectedReasons = if (state.selectedReasons.contains(reasonKey)) {
            state.selectedReasons - reasonKey
        } else {
            state.selectedReasons + reasonKey
        },
    )
}
