/*
 * Registers the network debug scene. One lambda adds a composable route showing NetworkDebugScreen
 * with a navigate-up callback, and the other navigates to that same route.
 */
package app.debug.network

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.network.ui.NetworkDebugScreen
import navigation.SceneDestination

object NetworkDebugPlugin : SceneDestination(
  R.string.networkDebugPlugin_symbol,
  R.string.networkDebugPlugin_name,
  listOf(R.string.debug_owner_pasAndroidChapter),
  { navGraphBuilder, navController ->
    val onNavigateUp: () -> Unit = navController::navigateUp
    /**
     * This route has to stay equal to the string in the navigate lambda.
     */
    navGraphBuilder.composable(route = "networkDebugScene") {
      NetworkDebugScreen(onNavigateUp = onNavigateUp)
    }
  },
  { it.navigate("networkDebugScene", null) }
)
