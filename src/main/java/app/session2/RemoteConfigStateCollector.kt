/*
 * Turns a remote config state into a done flag for session start, without cancelling any step.
 */
package app.session2

import logging.Logger
import remoteconfig.RemoteConfigState

class RemoteConfigStateCollector(
    private val state: RemoteConfigState
) {
    fun collect(): Boolean {
        return when (state) {
            is RemoteConfigState.Loaded -> {
                Logger.debug("AppSession: RemoteConfig complete")
                true
            }
            // Idle counts as complete just like Loaded, while Loading and Unloaded return false.
            RemoteConfigState.Idle -> {
                Logger.debug("AppSession: RemoteConfig complete")
                true
            }
            is RemoteConfigState.Loading,
            RemoteConfigState.Unloaded -> false
        }
    }
}
