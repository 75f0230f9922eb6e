package app.debug.pedestrian

import androidx.navigation.compose.composable
import debug.ui.DebugScreenComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * The route registered in sceneFactory and the one used in navigateTo must stay identical, or
 * navigating opens nothing.
 */
object BraroRaDebugPlugin : SceneDestination(
  symbolId = R.string.braroRaDebugPlugin_symbol,
  labelId = R.string.braroRaDebugPlugin_name,
  ownerIds = listOf(
    R.string.debug_owner_booking,
    R.string.debug_owner_tripInteraction
  ),
  sceneFactory = { navController ->
    composable("braroRaDebugScene") {
      DebugScreenComposable(
        onNavigateUp = NavigateUpAction(navController)
      )
    }
  },
  navigateTo = {
    it.navigate("braroRaDebugScene")
  }
)
