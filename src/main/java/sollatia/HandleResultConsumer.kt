package sollatia

import app.util.event.Event
import functions.Consumer
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel
import app.telvozo.UpdateFeedbackUseCase

internal class HandleResultConsumer(private val viewModel: LegacyFeedbackViewModel) :
    Consumer<UpdateFeedbackUseCase.UpdateFeedbackResult2> {

    override fun accept(updateFeedbackResult: UpdateFeedbackUseCase.UpdateFeedbackResult2) {
        // Result types other than the two below are ignored and leave isSubmitting unchanged.
        when(updateFeedbackResult){
            is UpdateFeedbackUseCase.UpdateFeedbackResult2.UpdateFeedbackSuccess -> {
                // Submitting is cleared first, then isPositive picks which success effect is
                // emitted.
                viewModel.isSubmitting.value = false
                viewModel.effects.value = if (viewModel.isPositive) {
                    Event(LegacyFeedbackViewModel.Effect.ShowPositiveSuccessAndNavigateBack)
                } else {
                    Event(LegacyFeedbackViewModel.Effect.ShowNegativeSuccessAndNavigateBack)
                }
            }
            is UpdateFeedbackUseCase.UpdateFeedbackResult2.UpdateFeedbackError2 -> {
                // Error results carry no throwable here, so null is passed.
                viewModel.handleUpdateError(null)
            }
            else -> {}
        }
    }
}
