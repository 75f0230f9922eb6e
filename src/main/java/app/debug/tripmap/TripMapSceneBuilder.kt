package app.debug.tripmap

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object TripMapSceneBuilder {
    val SCENE: NavGraphBuilder.(NavController) -> Unit = { navController ->
        composable("tripMapDebugScene") {
            TripMapDebugContent { navController.navigateUp() }
        }
    }
}
