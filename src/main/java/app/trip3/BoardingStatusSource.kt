package app.trip3

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency bundle; DriveModeFlow calls getBoardingInfo for every TripInfo, including null.
 */
class BoardingStatusSource(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getBoardingInfo: VehicleAvailabilityResolver,
    val defaultDispatcher: CoroutineDispatcher
)
