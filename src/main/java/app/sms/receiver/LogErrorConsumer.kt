package app.sms.receiver

import app.logging.Logger2
import app.util.rx.Consumer

/**
 * Error callback of the task returned by getCodes; it only logs.
 */
object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(t, "startSmsRetriever error")
    }
}
