/*
 * Implements DateResetPreferences on typed preferences under
 * LAST_CANCELED_LOCATION_RESOLUTION_KEY. markDate stores the DateProvider's current date, date
 * reads it back with null as the default, and reset removes the key.
 */
package app.location5

import app.location.prefs.LocationResolutionPrefs.LAST_CANCELED_LOCATION_RESOLUTION_KEY
import app.preferences.TypedPreferences
import util.time.DateProvider
import java.util.Date

internal class PreferenceDateTracker(
    private val userPreferences: TypedPreferences,
    private val dateProvider: DateProvider,
) : DateResetPreferences {

    override val date: Date?
        get() = userPreferences.getDate(LAST_CANCELED_LOCATION_RESOLUTION_KEY, null)

    override fun markDate() {
        userPreferences.putDate(LAST_CANCELED_LOCATION_RESOLUTION_KEY, dateProvider.getDate())
    }

    override fun reset() {
        userPreferences.remove(LAST_CANCELED_LOCATION_RESOLUTION_KEY, false)
    }
}
