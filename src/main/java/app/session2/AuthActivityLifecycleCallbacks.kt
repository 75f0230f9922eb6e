/*
 * Checks once per resume whether the signed-in user was lost. It reads the client's state stream
 * on an IO thread and handles the first value on the main thread through UserLostStateConsumer.
 */
package app.session2

import android.app.Activity
import app.money.addTo
import io.jallalio.neptune.lifecycle.AuthLifecycleManagerImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.animation2.ActivityLifecycleCallbacksAdapter

public class AuthActivityLifecycleCallbacks(
  private val authLifecycleManager: AuthLifecycleManagerImpl,
) : ActivityLifecycleCallbacksAdapter() {

  override fun onActivityResumed(activity: Activity) {
    with(authLifecycleManager) {
      cognitoAuthClient.userLostStates()
        .subscribeOn(Schedulers.io())
        .firstOrError()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(UserLostStateConsumer(authLifecycleManager, activity))
        .addTo(authSubscriptions)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // Clears the subscriptions added on resume, so a check still pending for this activity ends
    // here.
    authLifecycleManager.authSubscriptions.clear()
  }
}
