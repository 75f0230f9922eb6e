/*
 * Logs failures from the republish interval as errors; its shared instance serves as the subscribe
 * error callback.
 */
package pusher.republish

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

class RepublishTimerErrorHandler<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        Logger.error(t as Throwable, "Failure in republish delay timer")
    }

    companion object {
        @JvmField
        val instance = RepublishTimerErrorHandler<Any>()
    }
}
