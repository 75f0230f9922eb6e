/*
 * Combines the current trip id, the latest feedback state and the trips marked complete on the
 * client into an Optional flag telling whether detailed feedback was given for that trip.
 */
package app.telvozo

import io.reactivex.rxjava3.functions.Function3
import app.util3.Optional
import io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState

object CompletedFeedbackCombiner : Function3<Optional<String>, Optional<FeedbackState>, Set<String>, Optional<Boolean>> {

    override fun apply(
        tripIdOptional: Optional<String>,
        feedbackStateOptional: Optional<FeedbackState>,
        tripsWithCompletedFeedbackOnClient: Set<String>
    ): Optional<Boolean> {
        val tripId = tripIdOptional.value
        val feedbackState = feedbackStateOptional.value

        // The order of the branches matters. With no trip id the result is empty. A trip marked
        // complete on the client gives true whatever the state says. State for another trip is
        // ignored: trip "a" with state for "b" and an empty set gives false.
        val detailedFeedbackGiven = when {
            tripId == null -> null
            tripsWithCompletedFeedbackOnClient.contains(tripId) -> true
            feedbackState != null && feedbackState.tripId == tripId -> feedbackState.detailedFeedbackGiven
            else -> false
        }

        return Optional(detailedFeedbackGiven)
    }
}
