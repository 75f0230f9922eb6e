package app.settings

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The map's settings: whether the map draws buildings (applied with every settings update) and
 * whether the Maps SDK starts with its latest renderer.
 */
object IconResources : SettingsSource {
    val configGroup = SettingsFactory("map")

    val settingKey = configGroup.createSetting("buildingsEnabled", true, overridable = true)
    val latestRendererEnabledKey = configGroup.createSetting("latestRendererEnabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
