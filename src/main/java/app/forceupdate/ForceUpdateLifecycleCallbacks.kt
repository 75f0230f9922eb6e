/*
 * Ties force-update observation to activity resume and pause. Activities that are both AuthScreen
 * and FragmentActivity get the controller's destination listener, which restarts observation on
 * each navigation change; other activities, except NoAuthScreen ones, start observation directly
 * on resume. Pausing detaches the listener and cancels the job.
 */
package app.forceupdate

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import auth.AuthScreen
import auth.NoAuthScreen
import kotlinx.coroutines.launch
import ui.animation2.ActivityLifecycleCallbacksAdapter
import navhost.findNavController

internal class ForceUpdateLifecycleCallbacks(
    private val controller: ForceUpdateController
) : ActivityLifecycleCallbacksAdapter() {
    
    override fun onActivityPaused(activity: Activity) {
        if (activity is AuthScreen && activity is FragmentActivity) {
            val navController =
                activity.findNavController()
            navController.removeOnDestinationChangedListener(
                controller.backStackListener
            )
        }
        // Runs for every paused activity, NoAuthScreen ones included; clearing the field leaves
        // the next resume or destination change to start a fresh job.
        controller.updateJob?.cancel()
        controller.updateJob = null
    }
    
    override fun onActivityResumed(activity: Activity) {
        if (activity is AuthScreen && activity is FragmentActivity) {
            val navController =
                activity.findNavController()
            // NavController calls a newly added listener at once when a destination is already
            // set, so observation also starts on resume here.
            navController.addOnDestinationChangedListener(
                controller.backStackListener
            )
        } else if (activity !is NoAuthScreen) {
            controller.updateJob?.cancel()
            controller.updateJob =
                controller.scope.launch {
                    ObserveForceUpdateState(controller = controller).observe()
                }
        }
    }
}
