package app.util

import kotlin.coroutines.cancellation.CancellationException

/**
 * Like runCatching, for suspending blocks: a cancellation is passed on, not caught.
 */
inline fun <R> runSuspendCatching(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
