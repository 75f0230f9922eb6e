/*
 * Update payload: rating, chosen category ids, optional message and optional trip reason.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

data class UpdateFeedback(
    val tripId: String,
    val isPositive: Boolean,
    val categoryIds: List<String>,
    val message: String?,
    val tripReason: TripReason?
)
