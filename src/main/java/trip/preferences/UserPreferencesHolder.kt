/*
 * Exposes TypedPreferences through a public property; only code in the same module can construct
 * it.
 */
package trip.preferences

import app.preferences.TypedPreferences

class UserPreferencesHolder internal constructor(val userPreferences: TypedPreferences)
