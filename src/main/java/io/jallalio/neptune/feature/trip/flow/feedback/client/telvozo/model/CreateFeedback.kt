/*
 * Request payload pairing a trip id with a positive or negative rating.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

data class CreateFeedback(
    val tripId: String,
    val isPositive: Boolean
)
