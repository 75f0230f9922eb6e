/*
 * Completes the constraint-tracking worker's future while holding the lock on worker.f. It
 * completes with Retry when worker.g is set, and otherwise chains to the given inner future.
 */
package app.work.constraints

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

internal class ConstraintTrackingRunnable(
    private val worker: ConstraintTrackingWorker,
    private val innerFuture: ListenableFuture<ListenableWorker.Result>
) :
    Runnable {
    override fun run() {
        // Holding the lock makes the check of g and the completion a single step for any other
        // code that synchronizes on f.
        synchronized(worker.f) {
            if (worker.g) {
                worker.future.set(ListenableWorker.Result.Retry())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }
}
