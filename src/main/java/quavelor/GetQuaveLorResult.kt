/*
 * Carries the trip source, string cache and dispatcher that QuaveLorUseCase reads directly, and
 * the Result type for a trip's outcome.
 */
package quavelor

import app.locale.CacheStore
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import app.pusher2.PusherSyncSource

class GetQuaveLorResult(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val stringCacheRepository: CacheStore,
    val defaultDispatcher: CoroutineDispatcher
) {
    sealed class Result {
        /**
         * The id is nullable only on None, which also covers a missing trip; Positive and Negative
         * always carry an id.
         */
        abstract val tripId: String?

        data class None(override val tripId: String?) : Result()
        data class Positive(override val tripId: String) : Result()
        data class Negative(override val tripId: String) : Result()
    }
}
