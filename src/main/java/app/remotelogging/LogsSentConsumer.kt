package app.remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import logging.RemoteLoggingTree
import io.reactivex.rxjava3.functions.Consumer
import remotelog.LogSendResult
import timber.log.Timber

/**
 * Logs how many logs were sent successfully.
 **/
class LogsSentConsumer(
    private val logs: List<Log>,
) : Consumer<LogSendResult> {

    /**
     * The remote logging tree is skipped to keep this status message out of the remote log stream.
     */
    override fun accept(it: LogSendResult) {
        // log to every tree except the remote logging one
        Timber.forest()
            .filterNot { tree -> tree is RemoteLoggingTree }
            .forEach { tree -> tree.d("${logs.size} logs sent successfully.") }
    }
}
