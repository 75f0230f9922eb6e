/*
 * Maps the model's CreateFeedbackResult one-to-one onto the result type nested in
 * CreateFeedbackUseCase.
 */
package app.telvozo

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult

class CreateFeedbackMapper<T, R>(private val createFeedbackUseCase: CreateFeedbackUseCase) :
    Function<CreateFeedbackResult, CreateFeedbackUseCase.CreateFeedbackResult> {

    /**
     * The when has no else branch, so it compiles only while Success and Error cover every model
     * case; a new case must be mapped here.
     */
    override fun apply(it: CreateFeedbackResult) = when (it) {
        CreateFeedbackResult.Success -> CreateFeedbackUseCase.CreateFeedbackResult.Success
        CreateFeedbackResult.Error -> CreateFeedbackUseCase.CreateFeedbackResult.Error
    }
}
