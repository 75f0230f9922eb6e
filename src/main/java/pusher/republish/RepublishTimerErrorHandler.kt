package pusher.republish

import logging.Logger2
import ui0.e_2

/**
 * The received value must be a Throwable, otherwise the cast throws.
 */
class RepublishTimerErrorHandler<T> : e_2<T> {
    override fun accept(t: T) {
        Logger2.error(t as Throwable, "Failure in republish delay timer")
    }

    companion object {
        @JvmField
        val instance = RepublishTimerErrorHandler<Any>()
    }
}
