/*
 * When invoked as a no-argument callback, navigates to the pusherTopicsDebugScene route.
 */
package app.debug.pusher

import androidx.navigation.NavController

internal class NavigateToPusherTopicsDebugScene(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("pusherTopicsDebugScene")
    }
}
