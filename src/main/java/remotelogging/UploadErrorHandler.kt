package remotelogging

import io.reactivex.rxjava3.functions.Consumer
import logging.RemoteLoggingTree
import timber.log.Timber
import java.util.concurrent.TimeoutException

/**
 * Error consumer for the buffered log stream; it writes only to local trees.
 */
object UploadErrorHandler : Consumer<@JvmSuppressWildcards Throwable> {

    override fun accept(error: Throwable) {

        if (error is TimeoutException) {
            // A TimeoutException ends the subscription when no new logs arrive in time.
            // The next Log will start a new subscription.
            Timber.forest()
                .filterNot { it is RemoteLoggingTree }
                .forEach { it.d("Stop buffering remote logs.") }
        } else {
            // Any other error also ends the subscription, and the next log starts a new one, so
            // this only reports it.
            Timber.forest()
                .filterNot { it is RemoteLoggingTree }
                .forEach { it.e(error, "Failed to add logs and start RemoteLoggingWorker") }
        }
    }
}
