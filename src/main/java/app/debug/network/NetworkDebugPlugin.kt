package app.debug.network

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import navigation.SceneDestination

object NetworkDebugPlugin : SceneDestination(
  symbol = R.string.networkDebugPlugin_symbol,
  name = R.string.networkDebugPlugin_name,
  owners = listOf(R.string.debug_owner_pasAndroidChapter),
  navigation = { navGraphBuilder, navController ->
    val onNavigateUp: () -> Unit = navController::navigateUp
    navGraphBuilder.composable(route = "networkDebugScene") {
      // Keep this route identical to the navigateTo string below, or opening the plugin will not
      // find the scene.
      NetworkDebugScene(onNavigateUp = onNavigateUp)
    }
  },
  navigateTo = { it.navigate("networkDebugScene", null) }
)
