package app.prebooking

import android.view.View
import app.action2.Action2
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles the cancel click on the prebooking list screen.
 */
class PrebookingCancelClickListener(private val fragment: PrebookingListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Tracks the close only when the fragment navigated back; otherwise the click does
        // nothing.
        if (NavHostFragment.findNavController(fragment).navigateUp()) {
            fragment.viewModel.analyticsHelper.trackEvent(Action2.ClosePrebookingList)
        }
    }
}
