package trip.feedback.client

import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult
import ui0.i_2

/**
 * Fallback for failed category requests: every Throwable is turned into a result.
 */
internal object ErrorMapper : i_2<Throwable, RequestFeedbackCategoriesResult> {
    override fun apply(t: Throwable): RequestFeedbackCategoriesResult =
        RequestFeedbackCategoriesResult.from(t)
}
