/*
 * Exposes the given typed preferences as the settings provider's user preferences.
 */
package app.settings

import app.preferences.TypedPreferences

class SettingsHolder(
    override val userPreferences: TypedPreferences
) : SettingsProvider
