package app.injection.debugmenu

import util.resources.HostNavController

internal class NavigateUpReference(private val navController: HostNavController) : () -> Unit {
    override fun invoke() {
        // The result is ignored; unlike NavigateUpAction, nothing is finished when navigation
        // fails.
        navController.navigateUp()
    }
}
