package app.injection.debugmenu

import util.resources.HostNavController

internal class NavigateToAppMoreInfoReference(private val navController: HostNavController) : () -> Unit {
    override fun invoke() {
        // Route must match the destination registered in DebugNavGraphBuilder; no arguments are
        // passed.
        navController.navigate("appMoreInfoDebugScene", null)
    }
}
