/*
 * Groups the trip source, the pickup-minutes use case and the delay helper through which
 * PunctualityCalculator reads delivery delays.
 */
package app.trip.delay

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.pusher2.PusherSyncSource

class TripPunctualityUseCase(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getMinutesUntilAdjustedPickup: GetMinutesUntilPickup,
    val calculateDeliveryDelayAmount: TripDelayHelpers,
)
