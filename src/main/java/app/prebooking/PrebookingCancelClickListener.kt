package app.prebooking

import android.view.View
import app.action2.Action2
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import v4.FragmentNavigation

/**
 * Handles the cancel click on the prebooking list screen.
 */
class PrebookingCancelClickListener(private val fragment: PrebookingListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Sends the close action only when the fragment can navigate back; otherwise the click
        // does nothing.
        if (FragmentNavigation.of(fragment).canNavigateBack()) {
            fragment.viewModel.actions.send(Action2.ClosePrebookingList)
        }
    }
}
