/*
 * Turns an error from the update-feedback Single into an UpdateFeedbackResult through its from
 * factory, for onErrorReturn in rxUpdateFeedback.
 */
package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import io.reactivex.rxjava3.functions.Function
internal object UpdateFeedbackErrorMapper : Function<Throwable, UpdateFeedbackResult> {
    override fun apply(t: Throwable): UpdateFeedbackResult = UpdateFeedbackResult.from(t)
}
