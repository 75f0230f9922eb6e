/*
 * Submits the user's feedback for the current trip and turns the outcome into a one-off view
 * event. It reads the InputState saved under the "inputState" key in the view model's
 * savedStateHandle. It passes that state's selected sets, as lists, with its messages and the trip
 * arguments to updateFeedback.submitFeedback. It then hides the message box and posts either a
 * success dialog or an error event through pendingEvent.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import app.util.event.Event
import logging.Logger
import app.telvozo.SubmitFeedbackUseCase.SubmitFeedbackResult

internal class FeedbackSubmitter(
    private val viewModel: FeedbackViewModel,
) {

    suspend operator fun invoke() {
        // With no saved input nothing is submitted: the message box is hidden and the same error
        // event as a failed submission is posted.
        val currentState = viewModel.savedStateHandle.get<FeedbackViewModel.InputState>("inputState") ?: run {
            viewModel.showMessageBox.value = false
            Logger.error("Error while updating feedback - empty input")
            viewModel.pendingEvent.value = Event(FeedbackViewModel.ViewEvent.ShowUpdateFeedbackError)
            return
        }

        val result = viewModel.updateFeedback.submitFeedback(
            tripId = viewModel.tripArgs.tripId,
            detailedFeedbackGiven = viewModel.tripArgs.isPositive,
            categories = currentState.selectedCategories.toList(),
            comment = currentState.categoriesMessage,
            reasonIds = currentState.selectedReasons.toList(),
            otherReason = currentState.reasonsMessage,
        )
        // The message box is hidden once the call returns, whichever result comes back.
        viewModel.showMessageBox.value = false
        when (result) {
            SubmitFeedbackResult.Success -> {
                Logger.info("Updated feedback successfully")
                // The dialog variant follows isPositive: true gives ShowSuccessDialog.Positive,
                // false gives ShowSuccessDialog.Negative.
                viewModel.pendingEvent.value = Event(
                    if (viewModel.tripArgs.isPositive) {
                        FeedbackViewModel.ViewEvent.ShowSuccessDialog.Positive
                    } else {
                        FeedbackViewModel.ViewEvent.ShowSuccessDialog.Negative
                    },
                )
            }

            SubmitFeedbackResult.Error -> {
                Logger.warn("Error while updating feedback")
                viewModel.pendingEvent.value = Event(FeedbackViewModel.ViewEvent.ShowUpdateFeedbackError)
            }
        }
    }
}
