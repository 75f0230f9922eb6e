/*
 * Reacts to the mission completion dialog's result for the completed missions fragment by reading
 * a DialogResult parcelable under the "result" key and tracking a matching analytics action.
 * Canceled tracks the dismiss action, the positive button tracks the cancel action, and the
 * negative button tracks the details action and also posts a navigation event to the missions
 * overview. A missing or other result tracks nothing.
 */
package app.missions.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.action2.Action
import app.animation.getParcelableCompat
import app.loyalty4.MissionCompletionDialog
import app.util.event.Event
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel

internal class MissionResultListener(private val scene: CompletedMissionsFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // This runs before the result is read, so missions are marked shown for every outcome,
        // even a missing result.
        scene.viewModel.markCompletedMissionsAsShown()
        when (bundle.getParcelableCompat("result", MissionCompletionDialog.DialogResult::class)) {
            MissionCompletionDialog.DialogResult.Canceled -> {
                scene.viewModel.analyticsHelper.trackEvent(Action.ActionLoyaltyCompletionDismiss)
            }
            MissionCompletionDialog.DialogResult.PositiveButtonPressed -> {
                scene.viewModel.analyticsHelper.trackEvent(Action.ActionLoyaltyCompletionCancel)
            }
            MissionCompletionDialog.DialogResult.NegativeButtonPressed -> {
                scene.viewModel.analyticsHelper.trackEvent(Action.ActionLoyaltyCompletionDetails)
                scene.viewModel.navigationEvents.setValue(
                    Event(CompletedMissionsViewModel.NavigationEvent.NavigateToMissionsOverview)
                )
            }
            else -> Unit
        }
    }
}
