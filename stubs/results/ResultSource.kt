// Stand-in for the crash reporter's result source (a crash-reporting service's client, not served):
// a result that is set once and that waiters wait for through pendingResult.
package results

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ResultSource<T> {
    private val result = CompletableFuture<T>()

    val pendingResult: Future<T> get() = result

    /** Sets the result; a result set before stays. */
    fun setResult(value: T) {
        result.complete(value)
    }
}
