/*
 * Keeps the provider pointing at the Activity in the foreground: resume stores it, pause clears
 * it. The other callbacks do nothing.
 */
package activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.CurrentActivityProvider

/**
 * Registers the [Application.ActivityLifecycleCallbacks] implementation, which registers a [android.app.Activity] as
 * the current [android.app.Activity] (=> on resume).
 */
class CurrentActivityTracker(private val currentActivityProvider: CurrentActivityProvider) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        currentActivityProvider.set(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The provider is cleared only when the paused Activity is still the stored one, so a
        // pause that arrives after another Activity has resumed leaves that other Activity in
        // place.
        if (currentActivityProvider.get() == activity) {
            currentActivityProvider.set(null)
        }
    }

    // region UNUSED

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /* UNUSED */
    }

    override fun onActivityStarted(activity: Activity) {
        /* UNUSED */
    }

    override fun onActivityStopped(activity: Activity) {
        /* UNUSED */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* UNUSED */
    }

    override fun onActivityDestroyed(activity: Activity) {
        /* UNUSED */
    }
    // endregion
}
