/*
 * Navigates up in the fragment's own nav controller; if that fails, finishes the hosting activity,
 * but only when it is a DebugActivity.
 */
package app.injection.debugmenu

import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import androidx.navigation.fragment.NavHostFragment

internal class NavigateUpAction(private val fragment: DebugMenuFragment) : () -> Unit {
    override fun invoke() {
        with(NavHostFragment.findNavController(fragment)) {
            if (!navigateUp()) {
                (fragment.activity as? DebugActivity)?.finish()
            }
        }
    }
}
