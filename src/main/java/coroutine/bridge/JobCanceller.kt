package coroutine.bridge

import kotlinx.coroutines.Job
import io.reactivex.rxjava3.functions.Cancellable

/**
 * Turns a Cancellable cancel call into cancelling the wrapped job.
 */
internal class JobCanceller(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
