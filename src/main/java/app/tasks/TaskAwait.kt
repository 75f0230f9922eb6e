/*
 * Suspends until a g_2 task finishes and returns its value. When l() is already true it returns at
 * once: it throws h() if that is non-null, throws a CancellationException if k() holds, and
 * otherwise returns i(). If the task is not yet finished, it registers a ContinuationListener
 * through DirectExecutor and suspends.
 */
package app.tasks

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import rj0.j_2
import uf.g_2
import java.util.concurrent.CancellationException

public suspend fun <T> g_2<T>.await(): T {
    if (l()) {
        val e = h()
        if (e != null) {
            throw e
        }
        if (k()) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        @Suppress("UNCHECKED_CAST")
        return i() as T
    }
    // Suspends until the task completes; the listener resumes on the completing thread.
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cancellable = j_2(1, uCont.intercepted())
        cancellable.t()
        b(DirectExecutor, ContinuationListener(cancellable))
        cancellable.s()
    }
}
