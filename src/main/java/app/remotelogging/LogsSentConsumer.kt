package app.remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import logging.RemoteLoggingTree
import remotelog.LogSendResult

/**
 * Logs how many logs were sent successfully.
 **/
class LogsSentConsumer(
    private val logs: List<Log>,
) : ui0.e_2<LogSendResult> {

    /**
     * The remote logging tree is skipped to keep this status message out of the remote log stream.
     */
    override fun accept(it: LogSendResult) {
        // log to every tree except the remote logging one
        (ol0.a_2.b_2.s() as Iterable<*>)
            .filterNot { tree -> tree is RemoteLoggingTree }
            .forEach { tree -> (tree as ol0.a_2.c_2).a("${logs.size} logs sent successfully.") }
    }
}
