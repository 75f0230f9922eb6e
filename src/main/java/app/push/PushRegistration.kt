/*
 * Declares the three push-registration operations that PushRegistrar forwards. Only registerToken
 * accepts a null listener.
 */
package app.push

import app.analytics.events.SafeCompletionListener
import app.analytics.events.SafeEventHandler
import app.analytics.events.SafePushRegistrationListener

internal interface PushRegistration {

  fun registerToken(listener: SafePushRegistrationListener?, pushToken: String)
  fun setNotificationEventHandler(notificationEventHandler: SafeEventHandler)
  fun setCompletionListener(completionListener: SafeCompletionListener)
}
