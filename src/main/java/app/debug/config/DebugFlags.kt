package app.debug.config

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object DebugFlags : SettingsSource {

    private val group = SettingsFactory("common")

    /**
     * Persistent, so the mock-data switch keeps its value across restarts.
     */
    val mockDataEnabled = group.createDebugSetting(
        "mockDataEnabled",
        defaultValue = false,
        persistent = true
    )

    /**
     * Passes no persistent argument, so it takes the factory's default, unlike the other three
     * flags.
     */
    val certificatePinningFailureForceOnce = group.createDebugSetting(
        "certificatePinningFailureForceOnce",
        defaultValue = false
    )

    val httpLogsForceShow = group.createDebugSetting(
        "httpLogsForceShow",
        defaultValue = false,
        persistent = true
    )

    val disableIotConnection = group.createDebugSetting(
        key = "disableIotConnection",
        defaultValue = false,
        persistent = true
    )

    /**
     * Lists every setting created through the "common" group.
     */
    override val settings: List<SlotEntry<*>>
        get() = group.entries
}
