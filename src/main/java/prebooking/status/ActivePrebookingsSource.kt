package prebooking.status

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

/**
 * Groups the repository with the filter ActivePrebookingsCollector applies.
 */
class ActivePrebookingsSource(
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val filterForActivePrebookings: WaitingForExecutionFilter
)
