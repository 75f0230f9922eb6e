/*
 * Reports fallback activity as remote log entries under the PusherFallbackMetric logger. Requests
 * and updates are logged at info level, with the updated topic description put in debugInfo, and
 * failures are logged at warn level with the error message.
 */
package pusher.republish

import logging.Logger
import remotelog.RemoteLogInfo

class FallbackMetricsListener : FallbackListener {
    override fun onUpdate(description: String) {
        Logger.info(
            RemoteLogInfo(
                message = "Received an update from Stored Messages API",
                logger = "PusherFallbackMetric",
                debugInfo = "topic-description = $description"
            ),
            null
        )
    }

    /**
     * A null throwable still produces a warning, because the string template renders its message
     * as null.
     */
    override fun onError(throwable: Throwable?) {
        Logger.warn(
            RemoteLogInfo(
                message = "Failed to fetch from Stored Messages API - ${throwable?.message}",
                logger = "PusherFallbackMetric",
            ),
            null
        )
    }

    override fun onRequest() {
        Logger.info(
            RemoteLogInfo(
                message = "Requesting latest updates from Stored Messages API",
                logger = "PusherFallbackMetric",
            ),
            null
        )
    }
}
