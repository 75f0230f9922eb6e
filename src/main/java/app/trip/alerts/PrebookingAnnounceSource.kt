/*
 * Holds a prebooking-info sync source and a cache store, and defines the two results of a trip-id
 * diff: an announce carrying a set of trip ids, or idle when no ids remain.
 */
package app.trip.alerts

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingAnnounceSource(val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
                               val stringCacheRepository: CacheStore
) {

    sealed class SyncState {
        data class SyncStateAnnounce(val tripIds: Set<String>) : SyncState() {
            override fun toString(): String = "Announce(tripIds=$tripIds)"
        }

        object SyncStateIdle : SyncState() {
            override fun equals(other: Any?): Boolean = this === other || other is SyncStateIdle

            /**
             * A constant hash, because equals accepts any SyncStateIdle instance.
             */
            override fun hashCode(): Int = -369954453

            override fun toString(): String = "Idle"
        }
    }
}
