/*
 * Builds its own Scheduler from the constructor's pool sizes, idle keep-alive and name, and hands
 * every dispatched block to that scheduler with the non-blocking task context.
 */
package scheduler

import coroutinecore.ExecutorBackedDispatcher
import kotlin.coroutines.CoroutineContext

public open class DefaultDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String
) : ExecutorBackedDispatcher() {

    @JvmField
    val scheduler = Scheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    /**
     * Both overrides are final, so a subclass cannot change this routing; dispatchYield differs
     * only by passing true.
     */
    final override fun dispatch(context: CoroutineContext, block: Runnable): Unit =
        scheduler.dispatch(block, TaskContexts.nonBlocking, false)

    final override fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        scheduler.dispatch(block, TaskContexts.nonBlocking, true)
}
