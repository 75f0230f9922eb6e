package app.missions.dialog

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.action.Action
import app.animation.getParcelableCompat
import app.loyalty4.MissionCompletionDialog
import app.util.event.Event
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel

/**
 * Missions are marked as shown before the result is read, so every outcome clears them, including
 * a missing result that falls to the else branch.
 */
internal class MissionResultListener(private val scene: CompletedMissionsFragment) : p0_2 {

    override fun c(bundle: Bundle, requestKey: String) {
        scene.viewModel.markCompletedMissionsAsShown()
        when (bundle.getParcelableCompat("result", MissionCompletionDialog.DialogResult::class)) {
            MissionCompletionDialog.DialogResult.Canceled -> {
                scene.viewModel.analyticsHelper.track(Action.LoyaltyCompletionDismissAction)
            }
            MissionCompletionDialog.DialogResult.PositiveButtonPressed -> {
                scene.viewModel.analyticsHelper.track(Action.LoyaltyCompletionCancelAction)
            }
            // This is the only result that navigates, opening the missions overview after
            // tracking.
            MissionCompletionDialog.DialogResult.NegativeButtonPressed -> {
                scene.viewModel.analyticsHelper.track(Action.LoyaltyCompletionDetailsAction)
                scene.viewModel.navigationEvents.emit(
                    Event(CompletedMissionsViewModel.NavigationEvent.NavigateToMissionsOverview)
                )
            }
            else -> Unit
        }
    }
}
