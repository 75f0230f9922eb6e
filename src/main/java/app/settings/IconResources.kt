package app.settings

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The map's settings: whether the map draws buildings (applied with every settings update),
 * whether the Maps SDK starts with its latest renderer (a remote-config toggle the map debug screen
 * overrides), and the vehicle icons (compressed base64
 * SVGs; empty, or one that does not load, means the bundled icons).
 */
object IconResources : SettingsSource {
    val configGroup = SettingsFactory("map")

    val settingKey = configGroup.createSetting("buildingsEnabled", true, overridable = true)
    val latestRendererEnabledKey = configGroup.registerSetting("map_latestRendererEnabled", false)
    val smallLight = configGroup.createSetting("vehicleIconSmallLight", "")
    val smallDark = configGroup.createSetting("vehicleIconSmallDark", "")
    val bigLight = configGroup.createSetting("vehicleIconBigLight", "")
    val bigDark = configGroup.createSetting("vehicleIconBigDark", "")

    override fun getSettings() = configGroup.entries
}
