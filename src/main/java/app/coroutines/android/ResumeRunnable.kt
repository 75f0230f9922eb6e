/*
 * Runnable that resumes a Unit continuation directly on the running thread, with the handler
 * context as the dispatcher it skips.
 */
package app.coroutines.android

import kotlinx.coroutines.CancellableContinuation

internal class ResumeRunnable(
    val continuation: CancellableContinuation<Unit>,
    val handlerContext: HandlerContext
) : Runnable {
    override fun run() {
        with(continuation) { handlerContext.resumeUndispatched(Unit) }
    }
}
