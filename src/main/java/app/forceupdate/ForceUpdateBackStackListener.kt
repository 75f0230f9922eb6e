/*
 * Restarts force-update observation on every navigation destination change, launching a fresh
 * collection on the controller's shared scope.
 */
package app.forceupdate

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch

internal class ForceUpdateBackStackListener(
    private val controller: ForceUpdateController
) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Cancelling the previous job before replacing it stops the earlier collector, which would
        // otherwise keep running alongside the new one.
        controller.updateJob?.cancel()
        controller.updateJob =
            controller.scope.launch {
                ObserveForceUpdateState(controller = controller).observe()
            }
    }
}
