/*
 * Registers a debug scene with a symbol, a name and an owner, plus a builder that adds its
 * composable screen to the nav graph and a lambda that opens it.
 */
package telvozo

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.feedback.debug.ui.TelvoZoDebugScreen
import navigation.SceneDestination

object TelvoZoDebugPlugin : SceneDestination(
    R.string.telvoZoDebugPlugin_symbol,
    R.string.telvoZoDebugPlugin_name,
    listOf(R.string.debug_owner_customerGrowth),
    { navGraphBuilder, navController ->
        val onNavigateUp: () -> Unit = navController::navigateUp
        /**
         * This route string must match the one passed to navigate below, or opening the scene
         * finds no destination.
         */
        navGraphBuilder.composable("telvoZoDebugScene") {
            TelvoZoDebugScreen(onNavigateUp = onNavigateUp)
        }
    },
    { it.navigate("telvoZoDebugScene") },
)
