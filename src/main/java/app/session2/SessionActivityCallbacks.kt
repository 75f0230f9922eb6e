package app.session2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.scene.SceneNavigator
import auth.NoAuthScreen
import io.jallalio.neptune.activity.SplashActivity
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import logging.Logger
import ui.animation2.ActivityLifecycleCallbacksAdapter

/**
 * Restarts the app from the splash screen when an activity other than
 * AuthenticationActivity or the splash itself is created before the session has started.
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
        // AuthenticationActivity may be created before the session starts, and it is left alone;
        // so is the splash screen, which waits for the session to start (restarting it would only
        // create the splash again, without end), and so are the screens that stop the start (force
        // update, connection error).
        if (activity is AuthenticationActivity || activity is SplashActivity || activity is NoAuthScreen) return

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
