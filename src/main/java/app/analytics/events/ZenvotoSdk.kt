/*
 * Declares the wrapper contract for the Zenvoto SDK. It covers setup and reset, the application
 * code, push tokens and Firebase messages, turning notification intents into a
 * MarketingPushPayload, and custom event tracking.
 */
package app.analytics.events

import android.app.Activity
import android.content.Intent
import app.marketing.MarketingEvent
import app.marketing3.MarketingPushPayload
import com.google.firebase.messaging.RemoteMessage

interface ZenvotoSdk {

  fun initialize()

  fun resetSdk()

  fun setApplicationCode(applicationCode: String)

  fun parseNotification(intent: Intent): MarketingPushPayload?

  fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean

  fun setPushToken(token: String)

  fun trackCustomEvent(event: MarketingEvent)

  fun handleIntent(activity: Activity, intent: Intent)
}
