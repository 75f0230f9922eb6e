package app.trip.alerts

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingSuccessAnnounceSource(val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
                               val stringCacheRepository: CacheStore
) {

    sealed class SyncState {
        object SyncStateIdle : SyncState() {
            override fun equals(other: Any?): Boolean = this === other || other is SyncStateIdle

            /**
             * A constant, since equals matches any SyncStateIdle instance and equal objects need
             * the same hash.
             */
            override fun hashCode(): Int = -1019456694

            override fun toString(): String = "Idle"
        }

        data class SyncStateAnnounce(val tripIds: Set<String>) : SyncState() {
            /**
             * Prints "Announce(...)" rather than the generated SyncStateAnnounce(tripIds=...)
             * form.
             */
            override fun toString(): String = "Announce(tripIds=$tripIds)"
        }
    }
}
