package app.injection.debugmenu

import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import v4.FragmentNavigation

internal class NavigateBackAction(private val fragment: DebugMenuFragment) : () -> Unit {
    override fun invoke() {
        with(FragmentNavigation.findNavController(fragment)) {
            // When there is nothing to pop, the hosting DebugActivity is finished; any other host
            // is left open.
            if (!navigateBack()) {
                (fragment.activity as? DebugActivity)?.finish()
            }
        }
    }
}
