/*
 * Wraps navigateUp as a no-argument action, used as the scene's close callback.
 */
package app.debug.customerpermissions

import androidx.navigation.NavController

class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
