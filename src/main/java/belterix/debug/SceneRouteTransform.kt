package belterix.debug

import androidx.navigation.NavController

object SceneRouteTransform : (NavController) -> Unit {
    override fun invoke(navController: NavController): Unit = run {
        // Route must match the one registered in BelteRixDebugSceneBuilder.
        navController.navigate("belteRixDebugScene")
    }
}
