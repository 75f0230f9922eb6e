/*
 * Forwards a finished Deferred's outcome to a future completer. A normal finish sets the value, a
 * CancellationException cancels the future, and any other throwable fails it.
 */
package coroutine.future.interop

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Completion handler that forwards the outcome of [deferred] to [completer].
 */
class FutureCompletionCallback<T>(
    private val completer: CallbackToFutureAdapter.Completer<T>,
    private val deferred: Deferred<T>,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            // A null cause means the Deferred completed normally, so getCompleted returns its
            // value here.
            completer.set(deferred.getCompleted())
        } else if (throwable is CancellationException) {
            completer.setCancelled()
        } else {
            completer.setException(throwable)
        }
    }
}
