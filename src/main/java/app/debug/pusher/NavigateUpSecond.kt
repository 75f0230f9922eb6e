/*
 * Calls navController.navigateUp on invoke, the same action as NavigateUpFirst.
 */
package app.debug.pusher

import androidx.navigation.NavController

internal class NavigateUpSecond(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
