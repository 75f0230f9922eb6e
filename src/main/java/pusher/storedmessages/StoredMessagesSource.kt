/*
 * Abstraction for fetching stored messages as a single result; StoredMessagesRepository implements
 * it over the network API.
 */
package pusher.storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessages
import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.core.Single

interface StoredMessagesSource {
    fun fetchStoredMessages(getStoredMessages: GetStoredMessages): Single<GetStoredMessagesResult>
}
