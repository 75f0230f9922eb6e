package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import app.util.event.Event
import logging.Logger
import app.telvozo.SubmitFeedbackUseCase.SubmitFeedbackResult

internal class FeedbackSubmitter(
    private val viewModel: FeedbackViewModel,
) {

    suspend operator fun invoke() {
        // Input is read back from the saved-state handle under "inputState". If it is absent,
        // nothing is submitted, the box is hidden and an update error is posted.
        val currentState = viewModel.savedStateHandle.get<FeedbackViewModel.InputState>("inputState") ?: run {
            viewModel.showMessageBox.value = false
            Logger.error("Error while updating feedback - empty input")
            viewModel.pendingEvent.value = Event(FeedbackViewModel.Action.ShowUpdateFeedbackError)
            return
        }

        // The stored selection sets are passed as lists.
        val result = viewModel.updateFeedback.submitFeedback(
            tripId = viewModel.tripArgs.tripId,
            isPositive = viewModel.tripArgs.isPositive,
            selectedCategories = currentState.selectedCategories.toList(),
            categoryMessage = currentState.categoriesMessage,
            selectedReasons = currentState.selectedReasons.toList(),
            reasonsMessage = currentState.reasonsMessage,
        )
        // Hidden before branching, so the box closes on both success and error.
        viewModel.showMessageBox.value = false
        when (result) {
            SubmitFeedbackResult.SubmitFeedbackSuccess -> {
                Logger.info("Updated feedback successfully")
                viewModel.pendingEvent.value = Event(
                    if (viewModel.tripArgs.isPositive) {
                        FeedbackViewModel.Action.ShowSuccessDialog.PositiveSuccessDialog
                    } else {
                        FeedbackViewModel.Action.ShowSuccessDialog.NegativeSuccessDialog
                    },
                )
            }

            SubmitFeedbackResult.SubmitFeedbackError -> {
                Logger.warn("Error while updating feedback")
                viewModel.pendingEvent.value = Event(FeedbackViewModel.Action.ShowUpdateFeedbackError)
            }
        }
    }
}
