package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedbackResult
import ui0.i_2

/**
 * Fallback for failed creation: every Throwable is turned into a result.
 */
internal object CreateFeedbackErrorMapper : i_2<Throwable, CreateFeedbackResult> {
    override fun apply(t: Throwable): CreateFeedbackResult = CreateFeedbackResult.from(t)
}
