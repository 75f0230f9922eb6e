/*
 * Opens the customer permissions debug scene using the route registered by
 * CustomerPermissionsSceneContent.
 */
package app.debug.customerpermissions

import androidx.navigation.NavController

object CustomerPermissionsSceneRoute : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(route = "customerPermissionsDebugScene")
    }
}
