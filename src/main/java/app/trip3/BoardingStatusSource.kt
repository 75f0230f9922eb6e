package app.trip3

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import rj0.b0_2

/**
 * Dependency bundle; BoardingStatusFlow2 calls getBoardingInfo for every TripInfo, including null.
 */
class BoardingStatusSource(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getBoardingInfo: VehicleAvailabilityResolver,
    val defaultDispatcher: b0_2
)
