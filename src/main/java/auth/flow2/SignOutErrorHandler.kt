/*
 * Logs a failed sign-out, for use as an RxJava error consumer.
 */
package auth.flow2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object SignOutErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.error(error, "AuthFlow - sign out failed")
    }
}
