/*
 * Implements StoredMessagesApi by handing each request to a StoredMessagesSource and returning its
 * Single unchanged.
 */
package app.pusher2

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessages
import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.core.Single
import pusher.storedmessages.StoredMessagesSource

internal class StoredMessagesApiImpl(
  private val client: StoredMessagesSource,
) : StoredMessagesApi {
  /**
   * There is no mapping or error handling here, so any failure surfaces from the source's Single
   * as is.
   */
  override fun fetchStoredMessages(getStoredMessages: GetStoredMessages): Single<GetStoredMessagesResult> =
    client.fetchStoredMessages(getStoredMessages)
}
