package app.marketing

import android.app.Activity
import android.content.Intent
import app.marketing3.MarketingPushPayload
import com.google.firebase.messaging.RemoteMessage

/**
 * Marketing operations used by the app. ZenvotoMarketingFacade forwards each one to an SDK.
 */
interface MarketingFacade {

    fun signOut()
    fun setCustomerId(customerId: String)
    fun initialize()
    /**
     * The result is nullable, so callers must handle an intent that yields no payload.
     */
    fun parseIntent(intent: Intent): MarketingPushPayload?
    fun isMarketingMessage(remoteMessage: RemoteMessage): Boolean
    fun setPushToken(token: String)
    fun trackEvent(marketingEvent: MarketingEvent)
    fun handleIntent(
        activity: Activity,
        intent: Intent
    )
}
