package tracking

import app.preferences.PrefKey

/**
 * Preference keys of the analytics hub.
 */
object AnalyticsKeys {

    /**
     * Whether the trackers may collect; unset reads as off.
     */
    val enabled = PrefKey("ANALYTICS_ENABLED")
}
