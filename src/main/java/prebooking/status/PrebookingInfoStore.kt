package prebooking.status

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

/**
 * Holds the repository providing the current [PrebookingInfo].
 */
class PrebookingInfoStore(
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>
)
