/*
 * Registers a debug scene by passing two string resources, an owner list, a graph builder and a
 * click action to SceneDestination. The builder adds a composable route that shows the boarding
 * authentication debug screen. The click action navigates to that same route, so the two route
 * strings must stay identical.
 */
package app.gallenia.debug

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui.BoardingAuthenticationDebugScreen
import navigation.SceneDestination

object BoardingAuthenticationDebugPlugin : SceneDestination(
    R.string.boardingAuthenticationDebugPlugin_symbol,
    R.string.boardingAuthenticationDebugPlugin_name,
    listOf(R.string.debug_owner_rideExperience),
    BoardingAuthenticationSceneBuilder,
    BoardingAuthenticationSceneClicker,
)

private object BoardingAuthenticationSceneBuilder : (NavGraphBuilder, NavController) -> Unit {

    override fun invoke(builder: NavGraphBuilder, navController: NavController) {
        // Bound once per graph build, so each composition of the screen receives the same
        // back-navigation callback.
        val onNavigateUp: () -> Unit = navController::navigateUp
        builder.composable(
            route = "boardingAuthenticationDebugScene",
        ) {
            BoardingAuthenticationDebugScreen(onNavigateUp = onNavigateUp)
        }
    }
}

private object BoardingAuthenticationSceneClicker : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate("boardingAuthenticationDebugScene")
    }
}
