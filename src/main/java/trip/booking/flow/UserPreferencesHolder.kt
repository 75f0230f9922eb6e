/*
 * Holds a TypedPreferences instance privately; the class declares no members that read it.
 */
package trip.booking.flow

import app.preferences.TypedPreferences

internal class UserPreferencesHolder(
    private val userPreferences: TypedPreferences,
)
