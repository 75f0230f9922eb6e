/*
 * Converts the protobuf stored-messages response into the shared Success result, mapping each
 * topic result one to one and picking its payload kind from whichever field is set.
 */
package pusher.storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.jallalio.neptune.shared.pusher.client.http.model.MessagePayload
import io.jallalio.neptune.shared.pusher.client.http.model.TopicResult
import io.reactivex.rxjava3.functions.Function

class ResultMapper<T, R> private constructor() :
    Function<io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessagesResult, GetStoredMessagesResult> {
    companion object {
        /**
         * One shared instance serves every caller; the class holds no state and its constructor is
         * private.
         */
        val instance = ResultMapper<Nothing, Nothing>()
    }

    override fun apply(
        result: io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessagesResult
    ): GetStoredMessagesResult =
        GetStoredMessagesResult.Success(
            topicResults = result.topic_results.map { topicResult ->
                TopicResult(
                    namespace = topicResult.namespace,
                    producerId = topicResult.producer_id,
                    schema = topicResult.schema,
                    messagePayload =
                        when {
                            // Fields are checked in order: no_message wins over
                            // message_up_to_date, which wins over latest_message. If none is set,
                            // apply throws; in the repository's chain that error is counted and
                            // turned into a result.
                            topicResult.no_message != null -> MessagePayload.NoMessage
                            topicResult.message_up_to_date != null -> MessagePayload.MessageUpToDate
                            topicResult.latest_message != null -> MessagePayload.LatestMessage(data = topicResult.latest_message!!.toByteArray())
                            else ->
                                throw java.lang.IllegalArgumentException(
                                    "MessagePayload is unrecognized"
                                )
                        }
                )
            }
        )
}
