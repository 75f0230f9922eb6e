/*
 * Collects design settings in one SettingsFactory named "design" and returns its entries from
 * getSettings. Two overridable boolean flags come from createSetting, while two timestamp values
 * and three boolean features are added through registerSetting with fixed keys and defaults.
 */
package app.config.flags

import app.config.SettingsFactory
import app.config.SettingsSource

object DesignFlags : SettingsSource {
    val configGroup = SettingsFactory("design")

    val seasonalThemingFlag = configGroup.createSetting("seasonalThemingEnabled", false, overridable = true)
    val darkModeFlag = configGroup.createSetting("darkModeEnabled", false, overridable = true)

    /**
     * Kotlin runs object initializers and init blocks in source order, so these two timestamps are
     * registered after the two flags above and before the three features below.
     */
    init {
        configGroup.registerSetting("design_start_seasonal_theming_timestamp", 1669849201000)
        configGroup.registerSetting("design_end_seasonal_theming_timestamp", 1672613999000)
    }

    /// Features

    val christmasGreetingFlag = configGroup.registerSetting("design_christmas_greeting_enabled", false)
    val holidayThemeFlag = configGroup.registerSetting("design_holiday_theme_enabled", false)
    val newYearGreetingFlag = configGroup.registerSetting("design_new_year_greeting_enabled", false)

    override fun getSettings() = configGroup.entries
}
