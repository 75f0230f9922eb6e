/*
 * Sets the owner's sessionState to NoSession, and through its setter publishes false to
 * isAuthenticated.
 */
package auth.flow2

import io.reactivex.rxjava3.functions.Action

class ResetSessionAction(private val owner: AuthRepository) : Action {
    override fun run() {
        owner.sessionState = AuthRepository.SessionState.NoSession
    }
}
