/*
 * Turns the repository's synced trip data into its mapped form by passing it through
 * TripInfoDataMapper.INSTANCE.
 */
package app.trip3

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import mapping.TripInfoDataMapper

class ActiveTripInfoSource(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
) {
    fun observe() = tripInfoRepository.data.map(TripInfoDataMapper.INSTANCE)
}
