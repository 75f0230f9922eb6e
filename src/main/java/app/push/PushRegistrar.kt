/*
 * Implements PushRegistration by fetching the target registration from AnalyticsFacade.component()
 * on every call instead of caching it. The sandbox flag, fixed at construction, picks the sandbox
 * or production registration for every method.
 */
package app.push

import app.analytics.events.SafeCompletionListener
import app.analytics.events.SafeEventHandler
import app.analytics.events.SafePushRegistrationListener
import app.sdk.AnalyticsFacade

/**
 * Delegates every call to either the sandbox or the production push registration.
 */
internal class PushRegistrar(private val sandbox: Boolean) : PushRegistration {

  /**
   * Passes the listener through unchanged, null included, and returns whatever the chosen
   * registerToken returns.
   */
  override fun registerToken(listener: SafePushRegistrationListener?, pushToken: String) =
    if (sandbox) AnalyticsFacade.component().sandboxPushRegistration().registerToken(listener, pushToken)
    else AnalyticsFacade.component().productionPushRegistration().registerToken(listener, pushToken)

  /**
   * The handler is set only on the registration the flag selects, and the other registration is
   * left untouched.
   */
  override fun setNotificationEventHandler(notificationEventHandler: SafeEventHandler) =
    if (sandbox) AnalyticsFacade.component().sandboxPushRegistration().setNotificationEventHandler(notificationEventHandler)
    else AnalyticsFacade.component().productionPushRegistration().setNotificationEventHandler(notificationEventHandler)

  override fun setCompletionListener(completionListener: SafeCompletionListener) =
    if (sandbox) AnalyticsFacade.component().sandboxPushRegistration().setCompletionListener(completionListener)
    else AnalyticsFacade.component().productionPushRegistration().setCompletionListener(completionListener)
}
