/*
 * Passes each flow item to the callback, then completes; cancellation also ends in completion
 * rather than an error.
 */
package coroutine.bridge

import errors.handleCoroutineException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import reactive.observable.CreatedObservable

suspend fun CoroutineScope.collectFlow(flow: Flow<Any?>, callback: CreatedObservable.Callback2): Unit {
    try {
        flow.collect{ callback.onNext(it) }
        callback.onComplete()
    } catch (e: Throwable) {
        if (e is CancellationException) {
            callback.onComplete()
        } else {
            // An error the callback doesn't accept goes to the coroutine exception handler of the
            // current context.
            if (!callback.onError(e))
                handleCoroutineException(coroutineContext, e)
        }
    }
}
