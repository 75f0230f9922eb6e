/*
 * Logs each error it receives under the startSmsRetriever message; getCodes attaches it with
 * doOnError.
 */
package app.sms.receiver

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error(t, "startSmsRetriever error")
    }
}
