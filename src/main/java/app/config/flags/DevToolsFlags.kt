/*
 * Declares two overridable boolean settings, both defaulting to false, in a SettingsFactory named
 * "devTools" and hands out its entries through getSettings.
 */
package app.config.flags

import app.config.SettingsFactory
import app.config.SettingsSource

object DevToolsFlags : SettingsSource {
    val configGroup = SettingsFactory("devTools")

    val fragmentStrictModeFlag = configGroup.createSetting("fragmentStrictModeEnabled", false, overridable = true)
    val leakCanaryFlag = configGroup.createSetting("leakCanaryEnabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
