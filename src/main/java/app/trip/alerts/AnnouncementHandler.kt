/*
 * Holds the trip info sync source and the cache store, together with the announcement states that
 * AnnounceEligibilityLambda returns.
 */
package app.trip.alerts

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class AnnouncementHandler(
    @Suppress("SpellCheckingInspection") val tripInfoRepository: PusherSyncSource<TripInfo>,
    val stringCacheRepository: CacheStore,
) {

    /**
     * Idle means there is nothing to announce. Announce carries the trip id and the vehicle label.
     */
    sealed class AnnouncementState {
        data object Idle : AnnouncementState()

        data class Announce(
            val tripId: String,
            val vehicleLabel: String,
        ) : AnnouncementState()
    }
}
