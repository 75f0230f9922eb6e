package preferences

import app.preferences.PrefKey

/**
 * The trip request's user preference keys (the trip request screen reads them).
 */
object TripPreferenceKeys {
    /** Set once the wheelchair-accessible vehicle guidance has been shown before a request. */
    @JvmField
    val wheelchairGuidanceShown = PrefKey("WHEELCHAIR_GUIDANCE_SHOWN")
}
