package app.injection.debugmenu

import androidx.navigation.compose.n_2
import app.compose.lambda.ComposableLambdas
import app.debugmenu2.DebugMenuScreen
import app.util.registry.PendingActivityActions
import debug.appmoreinfo.AppMoreInfoComposable
import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment
import util.resources.HostNavController
import util.resources.NavGraphBuilder

internal class DebugNavGraphBuilder(
    private val navController: HostNavController,
    private val fragment: DebugMenuFragment,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Both actions finish DebugActivity when the controller cannot navigate any further.
        val navigateBack = NavigateBackAction(fragment)
        val navigateUp = NavigateUpAction(fragment)
        // Start destination "debugMenuScene", route "debugMenuGraph"; the route must match the
        // start route passed in DebugMenuContent.
        val debugMenuGraph = NavGraphBuilder(
            builder.provider,
            "debugMenuScene",
            "debugMenuGraph",
        )
        val navigateToAppMoreInfoReference = NavigateToAppMoreInfoReference(navController)
        val pluginNavigator = PluginNavigator(navController)
        n_2.a(
            debugMenuGraph,
            "debugMenuScene",
            null,
            ComposableLambdas.create(
                1587134001,
                DebugMenuScreen(navigateToAppMoreInfoReference, pluginNavigator, navigateBack, navigateUp),
                true,
            ),
            126,
        )
        val navigateUpReference = NavigateUpReference(navController)
        // This route must match the one NavigateToAppMoreInfoReference navigates to.
        n_2.a(
            debugMenuGraph,
            "appMoreInfoDebugScene",
            null,
            ComposableLambdas.create(-831178080, AppMoreInfoComposable(navigateUpReference), true),
            126,
        )
        // Pending actions add their destinations to the same nested graph before it is registered,
        // so they must be in PendingActivityActions.pending before this runs.
        PendingActivityActions.pending.forEach { it.addToNavGraph(debugMenuGraph, navController) }
        builder.addDestination(debugMenuGraph)
    }
}
