/*
 * Builds a new mission completion dialog for the given missions on each call, under the
 * "MISSION_COMPLETION_DIALOG" request key, with the negative button labelled as the missions
 * overview button. requireContext means it must run while the fragment is attached.
 */
package app.missions.dialog

import app.loyalty4.MissionCompletionDialog
import app.mission.Mission
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment

internal class MissionsOverviewDialogLambda(
    private val fragment: CompletedMissionsFragment,
    private val missions: List<Mission>,
) : () -> MissionCompletionDialog {

    override fun invoke(): MissionCompletionDialog =
        MissionCompletionDialog.newInstance(
            context = fragment.requireContext(),
            requestKey = "MISSION_COMPLETION_DIALOG",
            completedMissionContents = missions,
            negativeButtonRes = R.string.loyalty_missionCompleted_missionsOverviewButton,
        )
}
