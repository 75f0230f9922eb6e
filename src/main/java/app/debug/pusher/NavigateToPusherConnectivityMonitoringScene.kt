/*
 * When invoked as a no-argument callback, navigates to the pusherConnectivityMonitoringScene
 * route.
 */
package app.debug.pusher

import androidx.navigation.NavController

internal class NavigateToPusherConnectivityMonitoringScene(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("pusherConnectivityMonitoringScene")
    }
}
