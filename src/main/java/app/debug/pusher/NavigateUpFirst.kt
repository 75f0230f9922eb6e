/*
 * When invoked, moves up one level through navController.navigateUp.
 */
package app.debug.pusher

import androidx.navigation.NavController

internal class NavigateUpFirst(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
