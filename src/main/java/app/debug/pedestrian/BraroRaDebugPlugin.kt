/*
 * Registers a debug scene destination. The first lambda adds a composable route that shows a debug
 * screen whose up action pops the back stack, and the second lambda navigates to it. Both lambdas
 * must use the same route string.
 */
package app.debug.pedestrian

import androidx.navigation.compose.composable
import debug.ui.DebugScreenComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

object BraroRaDebugPlugin : SceneDestination(
  R.string.braroRaDebugPlugin_symbol,
  R.string.braroRaDebugPlugin_name,
  listOf(
    R.string.debug_owner_booking,
    R.string.debug_owner_tripInteraction
  ),
  { navGraphBuilder, navController ->
    val content = DebugScreenComposable(NavigateUpAction(navController))
    navGraphBuilder.composable("braroRaDebugScene") { content(this, it) }
  },
  {
    it.navigate("braroRaDebugScene")
  }
)
