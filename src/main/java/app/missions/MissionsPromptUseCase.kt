/*
 * Holds the van-state repository, the not-shown-missions use case and a trip info holder, and
 * defines the prompt result type.
 */
package app.missions

import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission
import app.trip3.TripInfoHolder
import app.altatro.ZenteVanStateRepository

class MissionsPromptUseCase(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val getNotShownCompletedMissionsUseCase: GetNotShownCompletedMissionsUseCase,
    val isActiveTripAvailable: TripInfoHolder
) {

    /**
     * The result is either None, meaning no prompt, or CompletedMissions carrying the missions to
     * show. MissionsPromptStateMapper produces it.
     */
    sealed class MissionsPromptState {
        data object None : MissionsPromptState()
        data class CompletedMissions(val missions: List<Mission>) : MissionsPromptState()
    }
}
