/*
 * Emits the current trip info, or null when it should not count as active. It combines the
 * published trip info with two cached sets of trip ids, and re-evaluates on every emission from
 * any of the three on the injected dispatcher.
 */
package app.trip3

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import tripinfo.TripEvents

class ActiveZenteVan(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val stringCacheRepository: CacheStore,
    private val defaultDispatcher: CoroutineDispatcher
) {

    fun observeActiveTrip(): Flow<TripInfo?> {
        val tripInfoFlow = tripInfoRepository.publishedData
        val completedTripIdsFlow =
            stringCacheRepository.observeValues(TripEvents.tripsCompletedOnClient)
        val cancelledTripIdsFlow =

            stringCacheRepository.observeValues(TripEvents.tripsCanceledByBackend)
        val flow = combine(
            tripInfoFlow,
            completedTripIdsFlow,
            cancelledTripIdsFlow
        ) { tripInfo, completedTripIds, cancelledTripIds ->
            tripInfo.takeIf {
                // Because the receiver itself is nullable, a null tripInfo gets through these
                // checks, but takeIf still returns null, so the second stage is skipped.
                tripInfo?.executionStatus != ExecutionStatus.Unrecognized &&
                        tripInfo?.executionStatus != ExecutionStatus.Cancelled
            }?.takeIf {
                // A trip that is listed as completed on the client or cancelled by the backend is
                // hidden even while its status still looks active.
                completedTripIds.contains(it.tripId).not() &&
                        cancelledTripIds.contains(it.tripId).not()
            }
        }
        return flow.flowOn(defaultDispatcher)
    }

}
