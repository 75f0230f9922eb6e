/*
 * Resumes a cancellable continuation when a completion source finishes or fails; cancelling the
 * continuation disposes the handle received in onSubscribe.
 */
package coroutine.bridge

import disposables.DebugClickEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import reactive.CompletionObserver

internal class ResumingObserver constructor(
    private val continuation: CancellableContinuation<kotlin.Unit>
) : CompletionObserver {

    override fun onComplete() {
        continuation.resume(Unit)
    }

    override fun onSubscribe(d: DebugClickEvent) {
        continuation.invokeOnCancellation { d.dispose() }
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
