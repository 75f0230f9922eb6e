package app.servicearea3

import androidx.navigation.compose.composable
import app.debug.area.AreaDebugScreen
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Provides service area debug functionalities.
 */
object ServiceAreaDebugPlugin : SceneDestination(
    symbolRes = R.string.serviceAreaDebugPlugin_symbol,
    titleRes = R.string.serviceAreaDebugPlugin_name,
    responsibleTeams = listOf(
        R.string.debug_owner_mobilePlatform
    ),
    sceneBuilder = { navController ->
        val onNavigateUp: () -> Unit = navController::navigateUp
        composable(
            route = "serviceAreaDebugScene",
            content = { AreaDebugScreen(onNavigateUp) },
        )
    },
    routeNavigator = {
        it.navigate("serviceAreaDebugScene")
    }
)
