/*
 * Registers the map debug screen as a navigable destination: the first lambda adds its route to a
 * navigation graph, and the second navigates to that same route.
 */
package mapdebug

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.map.debug.ui.MapDebugScreen
import navigation.SceneDestination

object MapDebugPlugin : SceneDestination(
        R.string.mapDebugPlugin_symbol,
        R.string.mapDebugPlugin_name,
        listOf(R.string.debug_owner_pasAndroidChapter),
        { navGraphBuilder, navController ->
            val onNavigateUp: () -> Unit = navController::navigateUp
            /**
             * This route string must equal the one passed to navigate below, or navigation will
             * not find the destination.
             */
            navGraphBuilder.composable("mapDebugScene") { MapDebugScreen(onNavigateUp = onNavigateUp) }
        },
        { navController -> navController.navigate("mapDebugScene") }
    )
