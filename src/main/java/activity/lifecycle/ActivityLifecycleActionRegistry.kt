package activity.lifecycle

import app.activity.CurrentActivityProvider
import app.threading.AppExecutors

/**
 * Keeps track of registered [LifecycleAction]s and of pending ones.
 */
internal class ActivityLifecycleActionRegistry(
    val concurrentHandlerHolder: AppExecutors,
    private val currentActivityProvider: CurrentActivityProvider,
    /**
     * All registered [LifecycleAction]s.
     */
    val lifecycleActions: MutableList<LifecycleAction>
) {

    /**
     * Pending [LifecycleAction]s, executed together with [lifecycleActions].
     */
    val pendingActions = mutableListOf<LifecycleAction>()
}
