package facade

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.threading.AppExecutors
import inapp.PresentInAppAction
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the app's current activity for the marketing SDK and runs the actions that waited for one
 * when the next activity resumes.
 */
class ActivityLifecycleActionRegistry internal constructor(
    internal val handlerHolder: AppExecutors,
) : Application.ActivityLifecycleCallbacks {

    val triggerOnActivityActions: MutableList<PresentInAppAction> = CopyOnWriteArrayList()

    @Volatile
    private var current: Activity? = null

    /** The activity the app shows now, or null. */
    val currentActivityProvider = CurrentActivityProvider { current }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = activity
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
        val waiting = triggerOnActivityActions.toList()
        triggerOnActivityActions.removeAll(waiting)
        waiting.forEach { it.execute(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

fun interface CurrentActivityProvider {
    fun get(): Activity?
}
