/*
 * Groups the prebooking info source and the string cache with the prebooking states. Announce
 * carries a whole set of trip ids at once.
 */
package app.trip.alerts

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingStateProvider(
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val stringCacheRepository: CacheStore
) {

    sealed class PrebookingState {
        data object Idle : PrebookingState()
        data class Announce(val tripIds: Set<String>) : PrebookingState()
    }

}
