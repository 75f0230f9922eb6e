package coroutine.bridge

import kotlinx.coroutines.Job
import reactive.functions.CancelHandler

/**
 * Turns a CancelHandler cancel call into cancelling the wrapped job.
 */
internal class JobCanceller(private val job: Job) : CancelHandler {
    override fun cancel() {
        job.cancel()
    }
}
