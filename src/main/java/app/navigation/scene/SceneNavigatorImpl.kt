/*
 * Starts scene activities from intents whose action is the destination's routeName and whose
 * extras are its arguments. Both entry points first require the main thread through the injected
 * ThreadEnforcer and throw IllegalStateException otherwise. navigate always clears the task.
 * navigateWithOptions lets the options decide whether to clear the back stack, which transition
 * animations to use and whether to finish the calling activity.
 */
package app.navigation.scene

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations

internal class SceneNavigatorImpl(private val threadEnforcer: ThreadEnforcer) : SceneNavigator {

    companion object {
        private fun createIntent(context: Context, destination: Destination, clearBackStack: Boolean): Intent {
            val intent = Intent(destination.routeName)
            // Limiting the intent to this app's package means only this app's activities can match
            // the route action.
            intent.setPackage(context.packageName)
            intent.putExtras(destination.arguments)

            if (clearBackStack) {
                // setFlags replaces any existing flags, and NEW_TASK together with CLEAR_TASK
                // leaves the started activity alone in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            return intent
        }
    }

    override fun navigate(context: Context, destination: Destination) {
        if (!threadEnforcer.isMainThread()) {
            throw IllegalStateException("Navigation should be done on Main thread to prevent race conditions")
        }
        // true here: plain navigate always clears the back stack.
        val intent = createIntent(context, destination, true)
        context.startActivity(intent)
    }

    override fun navigateWithOptions(activity: Activity, destination: Destination, options: FlowNavigationOptions) {
        if (!threadEnforcer.isMainThread()) {
            throw IllegalStateException("Navigation should be done on Main thread to prevent race conditions")
        }
        val intent = createIntent(activity, destination, options.clearBackStack)
        val transitionAnimations: TransitionAnimations = options.transitionAnimations
        // The enter and exit animation resources are turned into the options bundle that goes to
        // startActivity.
        val bundle: Bundle? = ActivityOptionsCompat.makeCustomAnimation(
            activity, transitionAnimations.enterAnimationResId,
            transitionAnimations.exitAnimationResId
        ).toBundle()
        activity.startActivity(intent, bundle)
        // The finish runs only after the new activity has been started.
        if (options.finishCurrentActivity) {
            activity.finish()
        }
    }
}
