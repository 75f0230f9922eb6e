/*
 * Handles a click for a fragment chosen by action: it closes the dialog with a negative result,
 * navigates up from the application screen, or sends the drawer to the help center.
 */
package app.syreno

import android.view.View
import androidx.fragment.app.Fragment
import app.action2.Action2
import app.syreno.EmoDialogFragment.EmoDialogResult
import app.util.event.Event
import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.neptune.scene.navigation.DrawerViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * action fixes the fragment type: 0 EmoDialogFragment, 1 ObdeNexApplicationFragment,
 * anything else DrawerFragment. Otherwise the cast throws when clicked.
 */
class DisabilityDialogClickListener(val fragment: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The result must be set before dismissing, because the dialog publishes it from
            // onDismiss.
            0 -> { (fragment as EmoDialogFragment).result = EmoDialogResult.NegativeButtonPressed; fragment.dismissAllowingStateLoss() }
            1 -> with(fragment as ObdeNexApplicationFragment) {
                NavHostFragment.findNavController(this).navigateUp()
            }
            else -> with((fragment as DrawerFragment).viewModel) {
                // Sets a new Event on navigationEvents first, then records the Help action with
                // the analytics helper.
                navigationEvents.value = Event(DrawerViewModel.NavigationEvent.NavigateToHelpCenter())
                analyticsHelper.trackEvent(Action2.Help)
            }
        }
    }
}
