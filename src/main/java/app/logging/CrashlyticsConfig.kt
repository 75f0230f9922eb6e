/*
 * Registers one crashlytics_enabled setting in the "crashlytics" settings group, defaulting to
 * true, and returns that group's entries as its settings.
 */
package app.logging

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Settings controlling whether Crashlytics is enabled.
 */
object CrashlyticsConfig : SettingsSource {

    private val group = SettingsFactory("crashlytics")

    val crashlyticsEnabled =
        group.registerSetting(
            "crashlytics_enabled",
            true,
        )

    override fun getSettings() = group.entries
}
