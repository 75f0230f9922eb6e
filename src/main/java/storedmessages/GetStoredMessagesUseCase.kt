/*
 * Supplies StoredMessagesSubscriber with the sync sources to poll and the API fetching their
 * messages.
 */
package storedmessages

import app.pusher2.PusherSyncSource
import app.pusher2.StoredMessagesApi

internal class GetStoredMessagesUseCase(
    val pusherRepositories: List<@JvmSuppressWildcards PusherSyncSource<*>>,
    val storedMessagesRepository: StoredMessagesApi
)
