/*
 * Turns an authentication state into a done flag for session start, cancelling the step on
 * AppSession when authentication failed.
 */
package app.session2

import app.auth4.AuthState
import logging.Logger

class AuthenticationStateCollector(
    private val state: AuthState,
    private val starter: AppSession
) {
    fun collect(): Boolean {
        return when (state) {
            is AuthState.LoadedState -> {
                Logger.info("AppSession: AuthInit complete")
                true
            }

            is AuthState.ErrorState -> {
                // Loading and initial states report false without cancelling.
                starter.cancelStep("Authentication")
                false
            }

            is AuthState.LoadingState,
            AuthState.InitialState -> false
        }
    }
}
