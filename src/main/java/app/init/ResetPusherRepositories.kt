/*
 * Holds only the list of Pusher sync sources and defines no behaviour.
 */
package app.init

import app.pusher2.PusherSyncSource

class ResetPusherRepositories(
    val pusherRepositories: List<PusherSyncSource<*>>
)
