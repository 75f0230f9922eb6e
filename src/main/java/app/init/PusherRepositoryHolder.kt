/*
 * Wraps a list of pusher sync sources of any type in one property.
 */
package app.init

import app.pusher2.PusherSyncSource

class PusherRepositoryHolder(val pusherRepositories: List<PusherSyncSource<*>>)
