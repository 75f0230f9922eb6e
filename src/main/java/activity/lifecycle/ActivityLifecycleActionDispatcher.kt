package activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers the [Application.ActivityLifecycleCallbacks] implementation, which triggers the [LifecycleActionRunner] as
 * soon as an [Activity] is created or resumed.
 *
 * Has to be initialized even before the first [Activity] is being created, so that we also receive the first
 * [LifecycleAction.Lifecycle.CREATE] callback.
 */
internal class ActivityLifecycleActionDispatcher(
    private val registry: ActivityLifecycleActionRegistry
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only CREATE actions run here; RESUME actions wait for onActivityResumed.
        val lifecycle = listOf(LifecycleAction.Lifecycle.CREATE)

        // The runner is queued on the core handler, so actions run after this callback returns,
        // not inline.
        registry.concurrentHandlerHolder.coreHandler.post(
            LifecycleActionRunner(registry, lifecycle, activity)
        )
    }

    override fun onActivityResumed(activity: Activity) {
        // Only RESUME actions run here, once for every resume of any activity.
        val lifecycle = listOf(LifecycleAction.Lifecycle.RESUME)

        // The runner is queued like the create case, so an action may see an activity that has
        // since paused.
        registry.concurrentHandlerHolder.coreHandler.post(
            LifecycleActionRunner(registry, lifecycle, activity)
        )
    }

    // region UNUSED

    override fun onActivityStarted(activity: Activity) {
        // UNUSED
    }

    override fun onActivityPaused(activity: Activity) {
        // UNUSED
    }

    override fun onActivityStopped(activity: Activity) {
        // UNUSED
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // UNUSED
    }

    override fun onActivityDestroyed(activity: Activity) {
        // UNUSED
    }

    // endregion
}
