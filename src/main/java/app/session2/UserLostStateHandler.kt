/*
 * Maps a lost-user state to a reset of the manager's session state and ignores every other state.
 */
package app.session2

import app.auth.state.UserLostState
import io.jallalio.neptune.lifecycle.AuthLifecycleManagerImpl

public class UserLostStateHandler(
  private val authLifecycleManager: AuthLifecycleManagerImpl
) : (UserLostState) -> Unit {

  override fun invoke(it: UserLostState) {
    when (it) {
      is UserLostState.LostUser -> authLifecycleManager.resetSessionState()
      else -> {}
    }
  }
}
