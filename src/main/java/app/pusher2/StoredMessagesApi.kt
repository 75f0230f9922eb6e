/*
 * Declares the call that fetches stored messages for given request parameters, returning the
 * result as a Single.
 */
package app.pusher2

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessages
import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.core.Single

internal interface StoredMessagesApi {
    fun fetchStoredMessages(params: GetStoredMessages): Single<GetStoredMessagesResult>
  }
