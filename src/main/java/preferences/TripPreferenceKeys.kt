package preferences

import app.preferences.PrefKey

/**
 * The trip request's user preference keys (written from the trip request screen, which reads them).
 */
object TripPreferenceKeys {
    /** Set once the wheelchair-accessible vehicle guidance has been shown before a request. */
    @JvmField
    val wheelchairGuidanceShown = PrefKey("WHEELCHAIR_GUIDANCE_SHOWN")
}
