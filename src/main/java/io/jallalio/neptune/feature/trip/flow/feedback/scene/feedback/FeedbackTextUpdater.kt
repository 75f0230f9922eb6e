/*
 * Returns a copy of the input state whose categoriesMessage is replaced by the given text, with
 * other fields unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class FeedbackTextUpdater(
    private val text: String,
) : (FeedbackViewModel.InputState) -> FeedbackViewModel.InputState {

    override fun invoke(state: FeedbackViewModel.InputState) = state.copy(categoriesMessage = text)
}
