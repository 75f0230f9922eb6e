/*
 * Shows a mission completion dialog whenever the view model reports completed missions. It asks
 * the view model to mark those missions as shown when the state is observed as Idle while the
 * dialog is attached, or when the view is torn down with the dialog still present. Navigation
 * events from the view model are consumed through NavigationEventHandler. Results posted by the
 * child dialog under the same tag go to MissionResultListener.
 */
package io.jallalio.neptune.feature.loyalty.scene.completedmissions

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.activity.BaseFragment
import fragmentutil.isPresent
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel.ViewState
import javax.inject.Inject
import app.missions.dialog.MissionResultListener
import app.missions.dialog.MissionsOverviewDialogLambda
import app.navigation.scene.SceneNavigator
import app.animation.findDialogFragment
import app.animation.observeWithLifecycle
import app.animation.showDialogIfMissing

class CompletedMissionsFragment : BaseFragment() {

    val viewModel: CompletedMissionsViewModel by viewModels()

    @Inject
    lateinit var obveTecNavigator: SceneNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewState subclasses use data equality, so an equal state emitted again does not reopen
        // or re-handle the dialog.
        viewModel.viewState.distinctUntilChanged().observeWithLifecycle(this, ::onViewState)
        viewModel.navigationEvents.observe(this) { it.consume(NavigationEventHandler(this)) }

        // The dialog tag doubles as the fragment result key, so the listener receives only the
        // completion dialog's results.
        childFragmentManager.setFragmentResultListener(
            MISSION_COMPLETION_DIALOG_TAG,
            this,
            MissionResultListener(this)
        )
    }

    override fun onDestroyView() {
        // Marking here covers leaving the screen while the dialog is still open; the view model
        // also resets its state to Idle.
        if (findDialogFragment(MISSION_COMPLETION_DIALOG_TAG).isPresent()) {
            viewModel.markCompletedMissionsAsShown()
        }
        super.onDestroyView()
    }

    private fun onViewState(viewState: ViewState) {
        if (viewState == ViewState.Idle) {
            if (findDialogFragment(MISSION_COMPLETION_DIALOG_TAG).isPresent()) {
                viewModel.markCompletedMissionsAsShown()
            }
        } else if (viewState is ViewState.ShownMissionCompletion) {
            // The dialog receives the mission contents carried by the state, for example two
            // Prompting entries for two completed missions.
            showDialogIfMissing(
                MISSION_COMPLETION_DIALOG_TAG,
                MissionsOverviewDialogLambda(this, viewState.completedMissionContents)
            )
        }
    }

    companion object {
        /**
         * Used both to look up the dialog and as the fragment result key, so the two must stay the
         * same.
         */
        private const val MISSION_COMPLETION_DIALOG_TAG = "MISSION_COMPLETION_DIALOG"
    }
}
