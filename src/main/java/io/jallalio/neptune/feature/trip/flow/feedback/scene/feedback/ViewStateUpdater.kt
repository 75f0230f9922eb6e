/*
 * Publishes a built view state by assigning it to the view model's viewState value, replacing the
 * previous one.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class ViewStateUpdater(
    private val viewModel: FeedbackViewModel,
) {

    suspend operator fun invoke(
        state: FeedbackViewModel.ViewState,
    ) {
        viewModel.viewState.value = state
    }
}
