/*
 * Session contract whose account BehaviorSubject replays the latest SessionEvent to new
 * subscribers, while signOut reports completion asynchronously.
 */
package app.auth3

import app.onboarding.flow.CognitoConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject

public interface AuthSession {
    public val account: BehaviorSubject<SessionEvent>
    public fun handleEvent(config: CognitoConfig)
    public fun refresh()
    public fun signOut(): Completable
}
