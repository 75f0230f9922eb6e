package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * Runs [block] on [value] without dispatching, with this coroutine as completion.
 * Returns [COROUTINE_SUSPENDED] if the block or the completion suspends, else the unboxed
 * final state; a failed state is thrown.
 */
fun <T, R : ScopeCoroutine<*>> ScopeCoroutine<T>.tryExecuteSuspendConsumer(value: R, block: suspend R.() -> T): Any? {
    // Call "block" with "this" as completion and return its potential COROUTINE_SUSPENDED
    val result = try {
        block.startCoroutineUninterceptedOrReturn(value, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state, so it takes the same completion path as a
        // returned value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        // Children are still running, so the result arrives later through this coroutine and the
        // caller must suspend.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        // A failure from the block or a child is rethrown directly to the caller.
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}
