/*
 * Runs as a Runnable on the core handler. It merges the registered and pending actions, keeps
 * those for the requested lifecycles and executes them in ascending effective order set by
 * PriorityComparator.
 */
package activity.lifecycle

import android.app.Activity

/**
 * Executes all [LifecycleAction]s that have been registered for the given [lifecycles], in ascending sort order.
 */
internal class LifecycleActionRunner(
    private val registry: ActivityLifecycleActionRegistry,
    private val lifecycles: List<LifecycleAction.Lifecycle>,
    private val activity: Activity
) : Runnable {

    override fun run() {
        // The plus operator builds a new list, so removing entries below does not disturb the
        // iteration.
        val allLifecycleActions =
            registry.lifecycleActions + registry.pendingActions

        val relevantLifecycleActions = allLifecycleActions
            .filter {
                lifecycles.contains(it.lifecycle)
            }

        relevantLifecycleActions
            .sortedWith(PriorityComparator())
            .forEach {
                it.execute(activity)

                // Non-persistent actions run once and are removed from both lists.
                if (!it.isPersistent) {
                    registry.lifecycleActions.remove(it)
                    registry.pendingActions.remove(it)
                }
            }
    }
}
