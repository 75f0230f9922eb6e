/*
 * Registers the debug scene's composable route in a navigation graph. The scene renders
 * DebugScreenContent with a dismiss callback that goes back through the given NavController.
 */
package belterix.debug

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import debug.screen.DebugScreenContent

object BelteRixDebugSceneBuilder : (NavGraphBuilder, NavController) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        val onNavigateUp = NavigateUpReference(navController)
        navGraphBuilder.composable(
            route = "belteRixDebugScene"
        ) {
            DebugScreenContent(onDismiss = onNavigateUp)(this, it)
        }
    }
}
