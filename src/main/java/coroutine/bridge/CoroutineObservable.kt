package coroutine.bridge

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import lambdas.CoroutineSubscribeAction
import reactive.single.CoroutineSingle

/**
 * Wraps [block] together with [GlobalScope] and the given [context] into a [CoroutineSingle].
 *
 * The [context] must not contain a [Job]; its lifecycle is managed via the Disposable handle.
 */
fun <T> createObservable(context: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): CoroutineSingle<T> {
    // A dispatcher carrying a Job is rejected with IllegalArgumentException. Cancellation must
    // come through the Disposable handle.
    require(context[Job] == null) {
        "Single context cannot contain job in it." +
                "Its lifecycle should be managed via Disposable handle. Had $context"
    }
    return CoroutineSingle(CoroutineSubscribeAction(GlobalScope, context, block))
}
