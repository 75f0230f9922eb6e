/*
 * Maps the model's UpdateFeedbackResult one-to-one onto the result type nested in
 * UpdateFeedbackUseCase.
 */
package app.telvozo

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult

class UpdateFeedbackMapper<T, R>(private val updateFeedbackUseCase: UpdateFeedbackUseCase) :
    Function<UpdateFeedbackResult, UpdateFeedbackUseCase.UpdateFeedbackResult> {

    /**
     * The when has no else branch, so it compiles only while Success and Error cover every model
     * case; a new case must be mapped here.
     */
    override fun apply(it: UpdateFeedbackResult) = when (it) {
        UpdateFeedbackResult.Success -> UpdateFeedbackUseCase.UpdateFeedbackResult.Success
        UpdateFeedbackResult.Error -> UpdateFeedbackUseCase.UpdateFeedbackResult.Error
    }
}
