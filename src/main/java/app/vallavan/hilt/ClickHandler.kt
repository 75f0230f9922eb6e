/*
 * Handles a close click in one of two screens, and `action` chooses which one.
 */
package app.vallavan.hilt

import android.view.View
import androidx.fragment.app.Fragment
import app.action2.Action2
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import androidx.navigation.fragment.NavHostFragment

public class ClickHandler(
    public val fragment: Fragment,
    public val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 requires a VallaVanFragment; any other value requires a
        // SchedulingFragment, or the cast throws.
        when (action) {
            // This branch tracks no analytics.
            0 -> NavHostFragment.findNavController(fragment as VallaVanFragment).navigateUp()
            else -> {
                val fragment = fragment as SchedulingFragment
                // The close event is tracked only when navigateUp returns true, that is, when
                // there was a destination to go back to.
                if (NavHostFragment.findNavController(fragment).navigateUp()) {
                    fragment.viewModel.analyticsHelper.trackEvent(Action2.CloseScheduling)
                }
            }
        }
    }
}
