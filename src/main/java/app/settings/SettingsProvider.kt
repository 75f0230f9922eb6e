package app.settings

import app.preferences.TypedPreferences

/**
 * Gives access to the user preferences that hold the session settings.
 */
interface SettingsProvider {
    val userPreferences: TypedPreferences
}
