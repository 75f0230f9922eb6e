/*
 * Declares the push operations: setting or clearing the device's push token, replaying cached
 * notification events into a handler, and tracking notification clicks.
 */
package app.push2

import android.content.Intent
import app.analytics.events.ClearPushTokenErrorHandler
import app.analytics.events.SafeEventHandler
import app.analytics.events.SetPushTokenErrorHandler

internal interface PushRegistrar {
    fun register(handler: SetPushTokenErrorHandler?, pushToken: String)
    fun drainNotifications(notificationEventHandler: SafeEventHandler)
    fun unregister(handler: ClearPushTokenErrorHandler?)
    fun handleNotificationClick(intent: Intent)
}
