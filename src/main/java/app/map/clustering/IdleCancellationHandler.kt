/*
 * Completion handler for the idle countdown job: when the job ends by cancellation it logs and
 * clears the idler's idling flag, and otherwise does nothing.
 */
package app.map.clustering

import logging.Logger
import java.util.concurrent.CancellationException

class IdleCancellationHandler(
    private val idler: MapCameraMovementIdler
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause is CancellationException) {
            Logger.info("MapCameraMovementIdler - stopped")
            idler.isIdling = false
        }
    }
}
