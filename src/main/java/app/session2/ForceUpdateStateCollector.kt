/*
 * Turns a force update state into a done flag for session start, and only Success yields true.
 */
package app.session2

import forceupdate.ForceUpdateState
import logging.Logger

class ForceUpdateStateCollector(
    private val state: ForceUpdateState,
    private val starter: AppSession
) {
    fun collect(): Boolean {
        return when (state) {
            is ForceUpdateState.Completed.Success -> {
                Logger.debug("AppSession: ForceUpdateConfig complete")
                true
            }
            is ForceUpdateState.Completed.Failure,
            ForceUpdateState.Idle -> {
                // Idle counts as a failure here, unlike Pending and NotRequired, which return
                // false without cancelling.
                starter.cancelStep("ForceUpdate")
                false
            }
            is ForceUpdateState.Pending,
            ForceUpdateState.NotRequired -> false
        }
    }
}
