package app.injection.debugmenu

import navigation.SceneDestination
import util.resources.HostNavController

internal class PluginNavigator(private val navController: HostNavController) : (SceneDestination) -> Unit {
    /**
     * Each destination opens itself on the shared controller, so no plugin routes are needed here.
     */
    override fun invoke(plugin: SceneDestination) {
        plugin.openScene(navController)
    }
}
