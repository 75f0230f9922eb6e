/*
 * Registers a marketing debug scene as a SceneDestination. One lambda adds the composable route to
 * the nav graph, and the other navigates to that same route string.
 */
package app.marketing.debug

import androidx.navigation.compose.composable
import app.iot.DebugScreenDestination
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Debug plugin that registers and opens the marketing debug scene.
 */
object MarketingDebugPlugin : SceneDestination(
    R.string.marketingDebugPlugin_symbol,
    R.string.marketingDebugPlugin_name,
    listOf(R.string.debug_owner_customerGrowth),
    { navGraphBuilder, navController ->
        navGraphBuilder.composable("marketingDebugScene") {
            // The route name must match the one passed to navigate below. Going back pops this
            // scene off the controller.
            DebugScreenDestination(onBack = navController::navigateUp)(this, it)
        }
    },
    { it.navigate("marketingDebugScene") }
)
