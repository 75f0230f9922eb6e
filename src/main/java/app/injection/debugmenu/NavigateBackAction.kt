/*
 * Pops the fragment's own navigation back stack; if nothing is left to pop, finishes the hosting
 * activity, but only when it is a DebugActivity.
 */
package app.injection.debugmenu

import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import androidx.navigation.fragment.NavHostFragment

internal class NavigateBackAction(private val fragment: DebugMenuFragment) : () -> Unit {
    override fun invoke() {
        with(NavHostFragment.findNavController(fragment)) {
            if (!popBackStack()) {
                (fragment.activity as? DebugActivity)?.finish()
            }
        }
    }
}
