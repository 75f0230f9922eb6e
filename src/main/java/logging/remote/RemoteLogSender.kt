/*
 * Sends logs by wrapping the list in a LogList and posting it through RemoteLoggingApi, returning
 * that call's Completable unchanged.
 */
package logging.remote

import io.reactivex.rxjava3.core.Completable
import io.jallalio.neptune.core.logging.client.model.Log
import io.jallalio.neptune.core.logging.client.model.LogList

internal class RemoteLogSender(
    private val remoteLoggingApiClient: RemoteLoggingApi,
) : LogSender {

    override fun send(logs: List<Log>): Completable {
        val request = LogList(logs)
        return remoteLoggingApiClient.postLogs(request)
    }
}
