/*
 * Navigates up in the compose controller and discards the Boolean result, unlike NavigateUpAction.
 */
package app.injection.debugmenu

import androidx.navigation.NavHostController

internal class NavigateUpReference(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
