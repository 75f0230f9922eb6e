/*
 * Registers one overridable marketing setting that is on by default, and reports the group's
 * entries as this source's settings.
 */
package app.marketing2

import app.config.SettingsFactory
import app.config.SettingsSource

object MarketingSettings : SettingsSource {
    private val marketingGroup = SettingsFactory("marketing")

    val zenvotoEnabled = marketingGroup.createSetting(
        key = "zenvotoEnabled",
        defaultValue = true,
        overridable = true,
    )

    override fun getSettings() = marketingGroup.entries
}
