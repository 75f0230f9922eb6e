/*
 * Opens the route that DebugNavGraphBuilder registers for the more-info screen, with null
 * navigation options.
 */
package app.injection.debugmenu

import androidx.navigation.NavHostController

internal class NavigateToAppMoreInfoReference(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("appMoreInfoDebugScene", null)
    }
}
