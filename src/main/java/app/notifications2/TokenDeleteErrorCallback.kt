package app.notifications2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

class TokenDeleteErrorCallback(
    private val controller: NotificationControllerImpl
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The error is logged here, then swallowed by onErrorComplete in notificationEvents.
        Logger2.error(throwable, "Failed to delete push token")
    }
}
