package app.session2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.scene.SceneNavigator
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import logging.Logger
import ui.animation2.ActivityLifecycleCallbacksAdapter

/**
 * Restarts the app from the splash screen when an activity other than
 * AuthenticationActivity is created before the session has started.
 */
class SessionActivityCallbacks(
    private val application: Application,
    private val obveTecNavigator: SceneNavigator,
    private val appSessionStartManager: SessionStartManager
) : ActivityLifecycleCallbacksAdapter(),
    ActivityCallbacksRegistrar {

    override fun register() {
        // Call this once. Each call adds this object again, so every callback would fire once per
        // registration.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (appSessionStartManager.isSessionStarted()) return
        // AuthenticationActivity may be created before the session starts, and it is left alone.
        if (activity is AuthenticationActivity) return

        Logger.debug("Activity started without initialized app, restarting app.")

        // Clearing the back stack and finishing this activity keeps the user from returning to an
        // activity opened without a session.
        obveTecNavigator.navigateWithOptions(
            activity = activity,
            destination = Destination.Splash,
            options = FlowNavigationOptions(
                clearBackStack = true,
                finishCurrentActivity = true
            )
        )
    }
}
