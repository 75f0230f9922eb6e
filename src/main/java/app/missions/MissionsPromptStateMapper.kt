/*
 * Turns three inputs into a MissionsPromptState, as an RxJava Function3: the van state, the
 * completed missions not yet shown and whether a trip is active. The trip-flow states and an
 * active trip block the prompt. Otherwise, any unshown missions become CompletedMissions.
 */
package app.missions

import io.reactivex.rxjava3.functions.Function3
import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import app.missions.MissionsPromptUseCase.MissionsPromptState
import app.missions.MissionsPromptUseCase.MissionsPromptState.CompletedMissions
import app.missions.MissionsPromptUseCase.MissionsPromptState.None

internal object MissionsPromptStateMapper : Function3<
    ZenteVanState,
    List<Mission>,
    Boolean,
    MissionsPromptState> {

    override fun apply(
        zenteVanState: ZenteVanState,
        notShownCompletedMissions: List<Mission>,
        isActiveTripAvailable: Boolean
    ): MissionsPromptState =
        when {
            // These states are checked first, so they give None even when unshown missions exist.
            zenteVanState is ZenteVanState.Order ||
                zenteVanState is ZenteVanState.WaitingForTripCommitment ||
                zenteVanState is ZenteVanState.BoardingPass ->
                None
            isActiveTripAvailable ->
                None
            // An empty list falls through to else and gives None.
            notShownCompletedMissions.isNotEmpty() ->
                CompletedMissions(notShownCompletedMissions)
            else ->
                None
        }
}
