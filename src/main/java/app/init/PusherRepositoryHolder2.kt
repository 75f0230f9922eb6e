package app.init

import app.pusher2.PusherSyncSource

/**
 * Same single-list shape as PusherRepositories, but a distinct type.
 */
class PusherRepositoryHolder2(
    val pusherRepositories: List<PusherSyncSource<*>>
)
