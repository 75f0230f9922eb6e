/*
 * Runnable that dispatches on kind. With 0 it calls WAFTokenProvider.a with the target and
 * callback. With any other value it queues a lifecycle action on the registry and flushes the
 * queue once an activity exists.
 */
package com.amazonaws.waf.mobilesdk.token

import activity.lifecycle.ActivityLifecycleActionRegistry
import activity.lifecycle.LifecycleAction

internal class a_2(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> WAFTokenProvider.a(
                target as WAFTokenProvider,
                argument as WAFTokenResultCallback
            )
            else -> {
                val target = target as ActivityLifecycleActionRegistry
                val action = argument as LifecycleAction

                // Queue the action; once an activity is available, run and drop all queued actions.
                val activity = target.activityProvider.currentActivity()
                val pendingActions = target.pendingActions
                pendingActions.add(action)
                // With no current activity the action stays queued until a later run. If perform
                // throws, the clear is skipped and every queued action remains.
                if (activity != null) {
                    for (pendingAction in pendingActions) {
                        pendingAction.perform(activity)
                    }
                    pendingActions.clear()
                }
            }
        }
    }
}
