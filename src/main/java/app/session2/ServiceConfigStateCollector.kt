/*
 * Turns a service config state into a done flag for session start, cancelling the ServiceConfig
 * step on AppSession when loading failed.
 */
package app.session2

import app.session3.ServiceConfigState
import logging.Logger

class ServiceConfigStateCollector(
    private val state: ServiceConfigState,
    private val starter: AppSession
) {
    fun collect(): Boolean {
        return when (state) {
            is ServiceConfigState.LoadedState -> {
                Logger.debug("AppSession: ServiceConfig complete")
                true
            }

            is ServiceConfigState.ErrorState -> {
                // Only the error state cancels, and loading and initial states just return false.
                starter.cancelStep("ServiceConfig")
                false
            }

            is ServiceConfigState.LoadingState,
            ServiceConfigState.InitialState -> false
        }
    }
}
