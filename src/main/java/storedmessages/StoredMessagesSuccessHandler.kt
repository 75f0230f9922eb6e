/*
 * Consumes each fetch result from StoredMessagesSubscriber: successes are routed per topic, and
 * errors are only logged. Nothing is retried here; the next tick sends a new request.
 */
package storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.jallalio.neptune.shared.pusher.client.http.model.MessagePayload
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * If the HTTP endpoint call succeeds, hands the bytes of each received latest message
 * to the Pusher repository of the matching topic.
 */
internal class StoredMessagesSuccessHandler(val coordinator: StoredMessagesCoordinator) :
    Consumer<GetStoredMessagesResult> {
    override fun accept(t: GetStoredMessagesResult) {
        val processStoredMessages = coordinator.processStoredMessages
        // Payloads other than LatestMessage are skipped without logging or metrics.
        when (t) {
            is GetStoredMessagesResult.Success ->
                t.topicResults.filter { it.messagePayload is MessagePayload.LatestMessage }.forEach { topicResult ->
                    val matchingRepository = processStoredMessages.pusherRepositories.firstOrNull { pusherRepository ->
                        with(pusherRepository.topicDescriptor) {
                            // Matching uses namespace, producerId and schema only; if several
                            // sources match, the first in list order wins.
                            topicResult.namespace == namespace &&
                                topicResult.producerId == producerId &&
                                topicResult.schema == schema
                        }
                    }

                    if (matchingRepository != null) {
                        // The update is counted before the bytes are published, so it is recorded
                        // even if publishing throws.
                        processStoredMessages.storedMessagesMetrics.onUpdate(matchingRepository.topicDescriptor.description)
                        // The cast holds because the filter above kept only LatestMessage
                        // payloads.
                        matchingRepository.onPublishBytes((topicResult.messagePayload as MessagePayload.LatestMessage).data)
                    } else {
                        Logger.warn("Couldn't find a PusherRepository with the TopicResult: $topicResult")
                    }
                }
            is GetStoredMessagesResult.Error -> {
                // When the Error comes from StoredMessagesErrorFallback, the original throwable is
                // gone, so this message names only the result.
                val errorMessage =
                    "Could not process GetStoredMessageResult due to error: $t"
                Logger.error(errorMessage)
            }
        }
    }
}
