/*
 * Registers the design debug tools as a scene destination with its symbol, name and owner strings,
 * a nav graph builder and a navigator. The navigator opens the nested "designDebugGraph" route,
 * which the graph builder has to add first. That graph starts at "designDebugScene" and can push
 * "emoDialogsDemoScene". Each screen gets a navigate-up callback bound to the same NavController.
 */
package navigation.designdebug

import io.jallalio.neptune.R

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import app.debug.emodialogs.demoScreen
import io.jallalio.neptune.shared.debug.design.ui.design.DesignDebugScreen
import navigation.SceneDestination

object DesignDebugFeature : SceneDestination(
    R.string.designDebugPlugin_symbol,
    R.string.designDebugPlugin_name,
    listOf(
        R.string.debug_owner_mobilePlatform,
        R.string.debug_owner_design
    ),
    DesignDebugNavGraph,
    DesignDebugNavigator,
) {

    private object DesignDebugNavigator : (NavController) -> Unit {
        override fun invoke(navController: NavController) {
            navController.navigate("designDebugGraph", null)
        }
    }

    private object DesignDebugNavGraph : (NavGraphBuilder, NavController) -> Unit {
        override fun invoke(builder: NavGraphBuilder, navController: NavController) {
            builder.apply {
                val oNavigateUp = NavigateUpAdapter(navController)

                // These route strings have to match the ones used by the navigator and by the
                // inner navigate call. NavController.navigate throws on a route that is not in the
                // graph.
                navigation(
                    route = "designDebugGraph",
                    startDestination = "designDebugScene"
                ) {
                    val debugNavigateToEmoDialogsDemoScene: () -> Unit = { navController.navigate("emoDialogsDemoScene") }
                    composable("designDebugScene") {
                        DesignDebugScreen(
                            onNavigateToEmoDialogsDemo = debugNavigateToEmoDialogsDemoScene,
                            onNavigateUp = oNavigateUp
                        )
                    }
                    val oNavigateUpOnEmoDialogsDemoScene = NavigateUpAdapter(navController)
                    composable("emoDialogsDemoScene") {
                        demoScreen(onNavigateUp = oNavigateUpOnEmoDialogsDemoScene)
                    }
                }
            }
        }
    }
}
