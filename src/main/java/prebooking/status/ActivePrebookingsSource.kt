/*
 * Holds the repository and the filter used to derive the prebookings waiting for execution.
 * Invoking it wraps the repository's published StateFlow, and ActivePrebookingsCollector reads the
 * filter on every emission.
 */
package prebooking.status

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.Flow

class ActivePrebookingsSource(
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val filterForActivePrebookings: WaitingForExecutionFilter
) {
    /**
     * The prebookings waiting for execution, anew on every PrebookingInfo published.
     */
    operator fun invoke(): Flow<List<Prebooking>> = ActivePrebookingsFlow(prebookingInfoRepository.publishedData, this)
}
