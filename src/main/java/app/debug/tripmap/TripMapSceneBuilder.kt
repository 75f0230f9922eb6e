/*
 * Registers the "tripMapDebugScene" route in a navigation graph; the screen's up action calls
 * navigateUp on the controller passed in.
 */
package app.debug.tripmap

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.jallalio.neptune.feature.trip.flow.map.debug.ui.TripMapDebugScreen

object TripMapSceneBuilder {
    val SCENE: NavGraphBuilder.(NavController) -> Unit = { navController ->
        composable("tripMapDebugScene") {
            TripMapDebugScreen(onNavigateUp = { navController.navigateUp() })
        }
    }
}
