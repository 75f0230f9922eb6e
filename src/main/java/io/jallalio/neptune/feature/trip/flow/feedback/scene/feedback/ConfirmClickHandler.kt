/*
 * Handles a confirm click by sending the NavigateUp event to the feedback view model.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

internal class ConfirmClickHandler(
    private val viewModel: FeedbackViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(FeedbackViewModel.ViewEvent.NavigateUp)
    }
}
