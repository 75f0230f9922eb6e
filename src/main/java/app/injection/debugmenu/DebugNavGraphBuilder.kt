/*
 * Builds the debug menu's nested navigation graph when NavHost invokes it as its builder lambda.
 * The nested graph has route "debugMenuGraph" and start "debugMenuScene", which is why
 * DebugMenuContent starts at that route. Forward navigation goes through the compose
 * navController, while back and up act on the fragment's own nav controller.
 */
package app.injection.debugmenu

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.debugmenu2.DebugMenuScreen
import debug.appmoreinfo.AppMoreInfoComposable
import app.util.registry.PendingActivityActions
import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment

internal class DebugNavGraphBuilder(
    private val navController: NavHostController,
    private val fragment: DebugMenuFragment,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val navigateBack = NavigateBackAction(fragment)
        val navigateUp = NavigateUpAction(fragment)
        val debugMenuGraph = NavGraphBuilder(
            builder.provider,
            "debugMenuScene",
            "debugMenuGraph",
        )
        val navigateToAppMoreInfoReference = NavigateToAppMoreInfoReference(navController)
        val pluginNavigator = PluginNavigator(navController)
        val debugMenuScreen = DebugMenuScreen(navigateToAppMoreInfoReference, pluginNavigator, navigateBack, navigateUp)
        debugMenuGraph.composable("debugMenuScene") { debugMenuScreen(this, it) }
        // The route NavigateToAppMoreInfoReference navigates to.
        val appMoreInfo = AppMoreInfoComposable(NavigateUpReference(navController))
        debugMenuGraph.composable("appMoreInfoDebugScene") { appMoreInfo(this, it) }
        // Each pending action can add destinations to the same nested graph and receives the
        // controller to reach them.
        PendingActivityActions.pending.forEach { it.addToNavGraph(debugMenuGraph, navController) }
        // destination() builds the nested graph, so every composable and plugin destination must
        // be added before this line.
        builder.destination(debugMenuGraph)
    }
}
