package app.session2

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.exceptions.UndeliverableException
import logging.Logger

/**
 * - an UndeliverableException is only logged, it is NOT treated as a crash.
 *
 * - any other exception might be a real crash,
 * so we're forwarding it to the current thread's uncaught exception handler.
 **/
class RxErrorHandler(
    private val handler: ErrorReporter
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // RxJava wraps errors it could not deliver, for example after disposal, in
        // UndeliverableException.
        if (throwable is UndeliverableException) {
            Logger.error(throwable)
        } else {
            // If the thread has no uncaught exception handler, the exception is dropped here.
            Thread.currentThread().apply {
                uncaughtExceptionHandler?.uncaughtException(this, throwable)
            }
        }
    }
}
