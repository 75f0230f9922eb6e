/*
 * Turns an error from the create-feedback Single into a CreateFeedbackResult through
 * CreateFeedbackResult.from, so onErrorReturn emits a result instead of failing.
 */
package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import io.reactivex.rxjava3.functions.Function
internal object CreateFeedbackErrorMapper : Function<Throwable, CreateFeedbackResult> {
    override fun apply(t: Throwable): CreateFeedbackResult = CreateFeedbackResult.from(t)
}
