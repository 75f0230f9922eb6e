package configkeys

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Settings of the prebooking flow; the debug menu's prebooking screen switches
 * [NewPrebookingInfoChannelEnabled] (the new prebooking info channel, off by default).
 */
object PrebookingConfig : SettingsSource {

    private val group = SettingsFactory("prebooking")

    val NewPrebookingInfoChannelEnabled =
        group.createSetting("newPrebookingInfoChannelEnabled", false, overridable = true)

    override fun getSettings() = group.entries
}
