package app.init

import app.pusher2.PusherSyncSource

/**
 * Pusher Repository holder
 */
class PusherRepositories(
    val pusherRepositories: List<PusherSyncSource<*>>
)
