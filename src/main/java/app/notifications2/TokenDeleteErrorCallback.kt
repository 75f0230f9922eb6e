/*
 * Error consumer that logs the throwable from a push-token call at error level and changes nothing
 * else.
 */
package app.notifications2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class TokenDeleteErrorCallback(
    private val controller: NotificationControllerImpl
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.error(throwable, "Failed to delete push token")
    }
}
