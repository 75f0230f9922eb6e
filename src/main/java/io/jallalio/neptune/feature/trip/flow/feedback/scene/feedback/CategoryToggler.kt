/*
 * Returns a copy of the input state with one category id added if absent or removed if present, so
 * applying it twice restores the original selection.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class CategoryToggler(private val categoryId: String) : (FeedbackViewModel.InputState) -> FeedbackViewModel.InputState {

    override fun invoke(state: FeedbackViewModel.InputState) = state.copy(
        selectedCategories = if (state.selectedCategories.contains(categoryId)) {
            state.selectedCategories - categoryId
        } else {
            state.selectedCategories + categoryId
        },
    )
}
