/*
 * Maps a trip to minutes until pickup through the estimator; a null trip gives null, and the Unit
 * argument is unused.
 */
package app.trip.delay

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class ComputeMinutesLambda(private val useCase: GetMinutesUntilPickup) :
    suspend (TripInfo?, Unit) -> Long? {
    override suspend fun invoke(
        tripInfo: TripInfo?,
        unit: Unit
    ): Long? = tripInfo?.let { useCase.computeMinutesUntilAdjustedPickupEta.estimatePickupTime(it) }
}
