/*
 * Sends every coroutine block to the shared default dispatcher's scheduler with the blocking task
 * context. dispatchYield differs from dispatch only by passing true as the last argument.
 */
package scheduler

import coroutinecore.BaseDispatcher
import kotlin.coroutines.CoroutineContext

object BlockingDispatcher : BaseDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = SharedDispatchers.defaultDispatcher.scheduler.dispatch(block, TaskContexts.blocking, false)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = SharedDispatchers.defaultDispatcher.scheduler.dispatch(block, TaskContexts.blocking, true)
}
