/*
 * Adds the prebookingDebugScene route to a nav graph, showing the debug screen with up-navigation
 * bound to this controller.
 */
package prebooking.debug

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import prebooking.debug2.debugScreenContent

object PrebookingSceneContent : (NavGraphBuilder, NavController) -> Unit {

    override fun invoke(graphBuilder: NavGraphBuilder, navController: NavController) {
        val onNavigateUp: () -> Unit = navController::navigateUp
        graphBuilder.composable(
            route = "prebookingDebugScene"
        ) {
            // debugScreenContent yields a renderer, applied to this scope and the back-stack
            // entry.
            debugScreenContent(onNavigateUp)(this, it)
        }
    }
}
