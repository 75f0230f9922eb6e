package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult
import ui0.i_2

/**
 * Fallback for failed updates: every Throwable is turned into a result.
 */
internal object UpdateFeedbackErrorMapper : i_2<Throwable, UpdateFeedbackResult> {
    override fun apply(t: Throwable): UpdateFeedbackResult = UpdateFeedbackResult.from(t)
}
