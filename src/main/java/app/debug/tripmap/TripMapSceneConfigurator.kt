/*
 * Navigates the given controller to the route TripMapSceneBuilder registers.
 */
package app.debug.tripmap

import androidx.navigation.NavController

object TripMapSceneConfigurator {
    val CONFIGURATOR: (NavController) -> Unit = {
        it.navigate("tripMapDebugScene")
    }
}
