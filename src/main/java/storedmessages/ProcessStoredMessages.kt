/*
 * Supplies StoredMessagesSuccessHandler with the sync sources that receive fetched bytes and the
 * update listener.
 */
package storedmessages

import pusher.republish.FallbackListener
import app.pusher2.PusherSyncSource

class ProcessStoredMessages(
    val pusherRepositories: List<@JvmSuppressWildcards PusherSyncSource<*>>,
    val storedMessagesMetrics: FallbackListener
)
