/*
 * Handles a click by popping the fragment's navigation back stack and hides the activity's
 * full-screen loaders only when popBackStack reports that a destination was actually removed.
 */
package app.legal.di

import android.view.View
import app.lordeto.hideAllFullScreenLoaders
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesFragment

internal class BackClickListener(private val fragment: SoftwareLicensesFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.requireActivity().hideAllFullScreenLoaders()
        }
    }

}
