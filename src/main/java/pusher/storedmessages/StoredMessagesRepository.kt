/*
 * Fetches stored messages through the API client: the shared request model is copied into the
 * protobuf request, the call is counted when subscribed, the response is mapped to the shared
 * result, and failures are reported to metrics and returned as a result.
 */
package pusher.storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessages
import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.core.Single
import pusher.republish.FallbackListener

class StoredMessagesRepository(
    private val apiClient: StoredMessagesApi,
    val storedMessagesMetrics: FallbackListener
) : StoredMessagesSource {
    override fun fetchStoredMessages(getStoredMessages: GetStoredMessages): Single<GetStoredMessagesResult> {
        // Operator order matters: doOnError and onErrorReturn sit after map, so an unrecognized
        // payload thrown by ResultMapper is counted and converted just like a network error. Each
        // topic's fields are copied one to one.
        return apiClient
            .getStoredMessages(
                io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessages(
                    topics =
                        getStoredMessages.topics.map { topic ->
                            io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.Topic(
                                namespace = topic.namespace,
                                producer_id = topic.producerId,
                                schema = topic.schema,
                                last_sequence_nr = topic.lastSequenceNumber
                            )
                        }
                )
            )
            .doOnSubscribe(RequestStartedConsumer(this))
            .map(ResultMapper.instance)
            .doOnError(ErrorMetricsConsumer(this))
            .onErrorReturn(ErrorToResultMapper())
    }
}
