/*
 * A free-text message plus chosen reasons; reasons default to an empty list.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

data class TripReason(
    val message: String?,
    val reason: List<Reason> = emptyList()
)
