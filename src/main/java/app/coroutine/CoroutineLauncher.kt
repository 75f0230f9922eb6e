@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Starts this block with [receiver] as its receiver and [completion] as its completion,
 * resuming it in a cancellable way. If starting fails, [completion] gets the exception,
 * which is then rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) = try {
    // Intercepted, so the first step runs on the completion's dispatcher; the cancellable resume
    // lets a cancelled job skip the body.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
} catch (e: Throwable) {
    // The completion learns of the failure first, and the rethrow then reaches the caller.
    completion.resumeWithException(e)
    throw e
}
