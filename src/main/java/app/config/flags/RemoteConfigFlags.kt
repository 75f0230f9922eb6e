/*
 * Declares one overridable setting, defaulting to false, in a SettingsFactory named "config" and
 * returns that factory's entries from getSettings.
 */
package app.config.flags

import app.config.SettingsFactory
import app.config.SettingsSource

object RemoteConfigFlags : SettingsSource {
    val configGroup = SettingsFactory("config")

    val forceFetchRemoteConfigFlag = configGroup.createSetting(
        "forceFetchRemoteConfigEnabled",
        defaultValue = false,
        overridable = true
    )

    override fun getSettings() = configGroup.entries
}
