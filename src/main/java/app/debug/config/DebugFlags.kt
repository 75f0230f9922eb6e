/*
 * Declares debug switches in the common settings group and exposes them as a SettingsSource.
 */
package app.debug.config

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object DebugFlags : SettingsSource {

    /**
     * Every setting below is created through this group, so getSettings can list them all by
     * returning group.entries.
     */
    private val group = SettingsFactory("common")

    /**
     * All four flags default to false and are overridable, so each stays off unless overridden.
     */
    val mockDataEnabled = group.createSetting(
        "mockDataEnabled",
        defaultValue = false, overridable = true
    )

    val certificatePinningFailureForceOnce = group.createSetting(
        "certificatePinningFailureForceOnce",
        defaultValue = false, overridable = true
    )

    val httpLogsForceShow = group.createSetting(
        "httpLogsForceShow",
        defaultValue = false, overridable = true
    )

    val disableIotConnection = group.createSetting(
        key = "disableIotConnection",
        defaultValue = false, overridable = true
    )

    override fun getSettings(): List<SlotEntry<*>> = group.entries
}
