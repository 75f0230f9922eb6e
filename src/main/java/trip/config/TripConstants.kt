/*
 * Holds a preference key constant, exposed to Java callers as a static field.
 */
package trip.config

import app.preferences.PrefKey

object TripConstants {
    @JvmField
    val tripOrderedCount = PrefKey("TRIP_ORDERED_COUNT")
}
