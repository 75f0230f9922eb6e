/*
 * Reacts to a user-lost state from the resume check. LostUser refreshes the auth client and,
 * unless the activity is an auth screen, sends it to the splash destination; every other state is
 * ignored.
 */
package app.session2

import android.app.Activity
import app.auth.state.UserLostState
import logging.Logger
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import auth.AuthScreen
import io.jallalio.neptune.lifecycle.AuthLifecycleManagerImpl
import io.reactivex.rxjava3.functions.Consumer

public class UserLostStateConsumer(
  private val authLifecycleManager: AuthLifecycleManagerImpl,
  private val activity: Activity,
) : Consumer<UserLostState> {

  override fun accept(userLostState: UserLostState) {
    when (userLostState) {
      is UserLostState.LostUser -> {
        authLifecycleManager.cognitoAuthClient.refresh()

        // The refresh above still runs for auth screens; only the redirect is skipped.
        if (activity is AuthScreen) return

        Logger.warn("Lost user from ${AuthLifecycleManagerImpl::class.java.simpleName}")
        authLifecycleManager.obveTecNavigator.navigateWithOptions(
          activity,
          Destination.Splash,
          FlowNavigationOptions(true, true),
        )
      }
      else -> {}
    }
  }
}
