/*
 * Groups the service-area settings under "serviceArea" and exposes them as a settings source.
 * Every setting is overridable, and the defaults force nothing: no forced answer, the cache in
 * use, and inactive areas and loose bounding boxes off.
 */
package app.servicearea2

import app.config.SettingsFactory
import app.config.SettingsSource

object ServiceAreaFlags : SettingsSource {
    val configGroup = SettingsFactory("serviceArea")

    val forcedGetServiceAreasStateFlag = configGroup.createSetting("forcedGetServiceAreasState", ServiceAreasState.None, overridable = true)
    val ignoreCacheFlag = configGroup.createSetting("ignoreCache", false, overridable = true)
    val inactiveServiceAreasEnabledFlag = configGroup.createSetting("inactiveServiceAreasEnabled", false, overridable = true)
    val displayLooseBoundingBoxesEnabledFlag = configGroup.createSetting("displayLooseBoundingBoxesEnabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
