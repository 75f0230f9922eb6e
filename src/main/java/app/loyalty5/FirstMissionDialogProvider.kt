/*
 * Builds, when invoked, the completion dialog for a just-finished first mission, using the given
 * fragment's context and that one mission.
 */
package app.loyalty5

import app.loyalty4.MissionCompletionDialog
import app.mission.Mission
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment

internal class FirstMissionDialogProvider(
    private val fragment: LoyaltyOverviewFragment,
    private val item: Mission
) : () -> MissionCompletionDialog {

    /**
     * A new dialog is created on every call, and requireContext throws if the fragment is not
     * attached at that moment.
     */
    override fun invoke(): MissionCompletionDialog {
        return MissionCompletionDialog.newInstance(
            fragment.requireContext(),
            "FIRST_MISSION_COMPLETION_DIALOG",
            listOf(
                item
            ),
            0
        )
    }
}
