/*
 * Registers the customer permissions debug scene in a navigation graph. The scene shows the
 * permissions debug composable, and its close action navigates up.
 */
package app.debug.customerpermissions

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import debug.permissions.PermissionsDebugComposable

object CustomerPermissionsSceneContent : (NavGraphBuilder, NavController) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        val onNavigateUp = NavigateUpAction(navController)
        with(navGraphBuilder) {
            // This route string must match the one CustomerPermissionsSceneRoute navigates to, or
            // the destination is not found.
            composable(route = "customerPermissionsDebugScene") {
                PermissionsDebugComposable(onClose = onNavigateUp)(this, it)
            }
        }
    }
}
