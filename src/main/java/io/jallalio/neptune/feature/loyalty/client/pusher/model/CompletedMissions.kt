/*
 * Wraps a list of completed missions into one payload type.
 */
package io.jallalio.neptune.feature.loyalty.client.pusher.model

data class CompletedMissions(
    val completedMissions: List<Mission>
)
