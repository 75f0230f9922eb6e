/*
 * Passes the compose nav controller to the chosen destination's onNavigateToScene, so the menu
 * never picks a plugin's route itself.
 */
package app.injection.debugmenu

import navigation.SceneDestination
import androidx.navigation.NavHostController

internal class PluginNavigator(private val navController: NavHostController) : (SceneDestination) -> Unit {
    override fun invoke(plugin: SceneDestination) {
        plugin.onNavigateToScene(navController)
    }
}
