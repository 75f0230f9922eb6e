package coroutine.future.interop

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/**
 * Returns a [ListenableFuture] that completes with the outcome of this [Deferred].
 */
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    // The returned string is only a debug label. If the deferred is already complete, the handler
    // runs immediately.
    return CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion(FutureCompletionCallback(completer, this@asListenableFuture))
        "Deferred.asListenableFuture"
    }
}
