package logging.remote

import io.jallalio.neptune.core.logging.client.model.Log
import io.jallalio.neptune.core.logging.client.model.LogList

internal class RemoteLogSender(
    private val remoteLoggingApiClient: RemoteLoggingApi,
) : LogSender {

    /**
     * The whole list goes out as one LogList body. An empty list is posted as well.
     */
    override fun send(logs: List<Log>): si0.b_2 {
        val request = LogList(logs)
        return remoteLoggingApiClient.postLogs(request)
    }
}
