/*
 * Per-trip feedback record: positive or not, and whether detailed feedback was given.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model

data class FeedbackState(
    val tripId: String,
    val positive: Boolean,
    val detailedFeedbackGiven: Boolean
)
