/*
 * Declares how callers configure authentication, trigger an auth-state check, and observe the
 * resulting AuthState.
 */
package app.auth.flow

import app.auth4.AuthState
import app.onboarding.flow.CognitoConfig
import kotlinx.coroutines.flow.StateFlow

interface AuthFlow {

    fun configure(cognitoConfig: CognitoConfig)

    fun checkAuthState()

    fun getState(): StateFlow<AuthState>
}
