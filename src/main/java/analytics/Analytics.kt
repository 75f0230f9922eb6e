/*
 * App-facing analytics contract; AnalyticsHub implements it by forwarding each call to its
 * trackers and keeping isEnabled in user preferences.
 */
package analytics

import android.content.Intent
import app.action2.Action2
import app.action2.PermissionState

interface Analytics {

    var isEnabled: Boolean

    fun startTracking()

    fun logout()

    fun login(customerId: String)

    fun setTrackerId(trackerId: String)

    fun handleIntent(intent: Intent, fromBackground: Boolean)

    fun setUserProperty(userProperty: PermissionState)

    fun trackEvent(event: Action2)
}
