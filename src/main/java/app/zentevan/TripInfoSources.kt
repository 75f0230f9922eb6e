package app.zentevan

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import trip.suggestions.repository.SuggestionsRepository

/**
 * Holds the repositories and dispatcher used by the trip info flows.
 */
class TripInfoSources(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val zenroVioRepository: SuggestionsRepository,
    val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Changing this list changes which statuses TerminalStatusFlow passes on, and so when
     * suggestions are reacquired. Order does not matter because the list is only checked with
     * contains.
     */
    companion object {
        /**
         * Execution statuses Cancelled, NoShow, Aborted and Delivered.
         */
        val terminalStatuses: List<ExecutionStatus> = listOf(
            ExecutionStatus.Cancelled,
            ExecutionStatus.NoShow,
            ExecutionStatus.Aborted,
            ExecutionStatus.Delivered,
        )
    }
}
