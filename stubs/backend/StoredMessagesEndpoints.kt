package backend

import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessages
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessagesResult
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.MessageUpToDate
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.NoMessage
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.TopicResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.util.concurrent.ConcurrentHashMap

/**
 * The pusher's stored-messages API (`pusher/storedmessages/StoredMessagesApi`), the HTTP fallback
 * of the MQTT topics: `POST data` answers, for each topic asked for, the last message published to
 * it ([publish]), "up to date" when the app already holds that sequence number or a later one, or
 * "no message".
 */
class StoredMessagesEndpoints(backend: LocalBackend) {

    /** The last message of each topic, by namespace, producer id and schema. */
    val messages: MutableMap<Triple<String, String, String>, Publish> = ConcurrentHashMap()

    /** Keeps [publish] as its topic's last message. */
    fun publish(publish: Publish) {
        messages[Triple(publish.namespace, publish.producer_id, publish.schema)] = publish
    }

    init {
        backend.route("POST", "data") { request ->
            val topics = request.decode(GetStoredMessages.ADAPTER).topics
            val results = topics.map { topic ->
                val stored = messages[Triple(topic.namespace, topic.producer_id, topic.schema)]
                val known = topic.last_sequence_nr
                when {
                    stored == null -> TopicResult(topic.namespace, topic.producer_id, topic.schema, no_message = NoMessage())
                    known != null && stored.seq_nr != null && stored.seq_nr <= known ->
                        TopicResult(topic.namespace, topic.producer_id, topic.schema, message_up_to_date = MessageUpToDate())
                    else -> TopicResult(topic.namespace, topic.producer_id, topic.schema, latest_message = stored.encodeByteString())
                }
            }
            LocalBackend.Response.proto(GetStoredMessagesResult(results), "application/vnd.example.v1+x-protobuf")
        }
    }
}
