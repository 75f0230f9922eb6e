/*
 * Acts as an RxJava BiFunction that passes an optional feedback state through only when both
 * inputs are present and the state's tripId equals the given trip id.
 */
package app.di4

import io.reactivex.rxjava3.functions.BiFunction
import app.util3.Optional
import io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState

object FeedbackStateTripFilter : BiFunction<Optional<FeedbackState>, Optional<String>, Optional<FeedbackState>> {
    override fun apply(
        optionalFeedbackState: Optional<FeedbackState>,
        optionalTripId: Optional<String>
    ): Optional<FeedbackState> {
        val feedbackState = optionalFeedbackState.value
        val tripId = optionalTripId.value
        // Example: a state with tripId "t1" and an id of "t2" yields Optional(null), as does an
        // empty value on either side.
        return if (feedbackState != null && tripId != null && feedbackState.tripId == tripId) {
            Optional(feedbackState)
        } else {
            Optional(null)
        }
    }
}
