/*
 * Logs failures of the tick flow that drives stored-message polling.
 */
package storedmessages

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object TicksErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error(e, "Could not process ticks")
    }
}
