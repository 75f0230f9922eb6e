/*
 * Adapts MarketingFacade to ZenvotoSdk with one SDK call per method. The customer id is passed on
 * as the SDK's application code, and isMarketingMessage returns whatever handleRemoteMessage
 * reports.
 */
package app.marketing

import android.app.Activity
import android.content.Intent
import app.analytics.events.ZenvotoSdk
import logging.Logger
import app.marketing3.MarketingPushPayload
import com.google.firebase.messaging.RemoteMessage

/**
 * Every method except signOut forwards directly to ZenvotoSdk, so its exceptions reach the caller.
 */
class ZenvotoMarketingFacade(
    private val zenvotoHelper: ZenvotoSdk
) : MarketingFacade {

    override fun initialize() {
        zenvotoHelper.initialize()
    }

    override fun signOut() {
        // Any Exception from resetSdk is caught and logged, so a failed reset does not stop the
        // caller's sign-out flow.
        try {
            zenvotoHelper.resetSdk()
        } catch (exception: Exception) {
            Logger.error(exception, "Failed to complete sign out from marketing functions.")
        }
    }

    override fun setCustomerId(customerId: String) {
        // The customer id is passed on unchanged as the application code, with no check here.
        zenvotoHelper.setApplicationCode(customerId)
    }

    override fun parseIntent(intent: Intent): MarketingPushPayload? {
        // A null from parseNotification is passed straight back to the caller.
        return zenvotoHelper.parseNotification(intent)
    }

    override fun isMarketingMessage(remoteMessage: RemoteMessage): Boolean {
        return zenvotoHelper.handleRemoteMessage(remoteMessage)
    }

    override fun setPushToken(token: String) {
        zenvotoHelper.setPushToken(token)
    }

    override fun trackEvent(marketingEvent: MarketingEvent) {
        zenvotoHelper.trackCustomEvent(marketingEvent)
    }

    override fun handleIntent(activity: Activity, intent: Intent) {
        zenvotoHelper.handleIntent(activity, intent)
    }
}
