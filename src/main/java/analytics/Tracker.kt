/*
 * Contract for one analytics backend; AnalyticsHub forwards each call to every tracker, and
 * handleIntent here accepts a null intent.
 */
package analytics

import android.content.Intent
import app.action2.Action2
import app.action2.PermissionState

interface Tracker {

    fun setEnabled(enabled: Boolean)

    fun setTrackerId(trackerId: String)

    fun handleIntent(intent: Intent?, fromBackground: Boolean)

    fun setUserProperty(userProperty: PermissionState)

    fun trackEvent(event: Action2)
}
