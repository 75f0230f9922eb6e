/*
 * Declares a debug scene destination. Its first lambda adds a composable route that shows
 * areaDebugScreen with navigate-up wired to the controller, and its second lambda navigates to
 * that route.
 */
package app.servicearea3

import androidx.navigation.compose.composable
import app.debug.area.areaDebugScreen
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Provides service area debug functionalities.
 */
object ServiceAreaDebugPlugin : SceneDestination(
    R.string.serviceAreaDebugPlugin_symbol,
    R.string.serviceAreaDebugPlugin_name,
    listOf(
        R.string.debug_owner_mobilePlatform
    ),
    { navGraphBuilder, navController ->
        val onNavigateUp: () -> Unit = navController::navigateUp
        navGraphBuilder.composable(
            route = "serviceAreaDebugScene",
            content = areaDebugScreen(onNavigateUp),
        )
    },
    {
        // This string must match the route registered above, or navigation finds no destination.
        it.navigate("serviceAreaDebugScene")
    }
)
