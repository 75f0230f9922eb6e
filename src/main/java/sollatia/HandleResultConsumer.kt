/*
 * Applies a feedback update result to a LegacyFeedbackViewModel: success clears the submitting
 * flag and emits a one-shot effect, error goes to the view model's error handler.
 */
package sollatia

import app.util.event.Event
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel
import app.telvozo.UpdateFeedbackUseCase

internal class HandleResultConsumer(private val viewModel: LegacyFeedbackViewModel) :
    Consumer<UpdateFeedbackUseCase.UpdateFeedbackResult> {

    override fun accept(updateFeedbackResult: UpdateFeedbackUseCase.UpdateFeedbackResult) {
        when(updateFeedbackResult){
            is UpdateFeedbackUseCase.UpdateFeedbackResult.Success -> {
                viewModel.isSubmitting.value = false
                // Effect follows isPositive: positive or negative success-and-navigate-back.
                viewModel.effects.value = if (viewModel.isPositive) {
                    Event(LegacyFeedbackViewModel.Effect.ShowPositiveFeedbackSuccessAndNavigateBack)
                } else {
                    Event(LegacyFeedbackViewModel.Effect.ShowNegativeFeedbackSuccessAndNavigateBack)
                }
            }
            is UpdateFeedbackUseCase.UpdateFeedbackResult.Error -> {
                // Passes null, unlike ShowErrorConsumer which forwards a Throwable; other result
                // types fall to else and change nothing.
                viewModel.handleUpdateError(null)
            }
            else -> {}
        }
    }
}
