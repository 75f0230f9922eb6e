/*
 * Turns the latest trip info and AlriRio values into one flag that is true only when both exist
 * for the same trip, the AlriRio items are not empty, and the execution status counts as before
 * pickup.
 */
package app.trip.pickup

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class PickupStateFlow(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val alriRioRepository: PusherSyncSource<AlriRio>,
    private val isBeforePickup: IsBeforePickup,
) {

  /**
   * combine emits nothing until both sources have emitted once, then re-evaluates whenever either
   * emits; a null from either side yields false.
   */
  fun combinedFlow(): Flow<Boolean> =
      tripInfoRepository.publishedData.combine(
          alriRioRepository.publishedData,
      ) { tripInfo, alriRio ->
        tripInfo != null &&
            alriRio != null &&
            alriRio.items.isNotEmpty() &&
            tripInfo.tripId == alriRio.tripId &&
            isBeforePickup(tripInfo.executionStatus)
      }
}
