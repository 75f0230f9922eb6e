/*
 * Handles a cancel click by sending the NavigateBack event to the feedback view model.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class CancelClickHandler(
    private val viewModel: FeedbackViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(FeedbackViewModel.ViewEvent.NavigateBack)
    }
}
