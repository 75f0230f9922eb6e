/*
 * Runs a suspend block into a Result, but rethrows cancellation so it still propagates.
 */
package app.util3

import java.util.concurrent.CancellationException

object SafeRunner {
    suspend inline fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
}
