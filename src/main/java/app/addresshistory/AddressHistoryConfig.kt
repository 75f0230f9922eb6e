/*
 * Registers address-history favorites and total limits, defaulting to 25 and 30, in one settings
 * group whose entries it exposes.
 */
package app.addresshistory

import app.config.SettingsFactory
import app.config.SettingsSource

object AddressHistoryConfig : SettingsSource {
    private val group = SettingsFactory("addressHistory")

    override fun getSettings() = group.entries

    val favoritesLimit = group.registerSetting("addressHistory_favorites_limit", 25)
    val totalLimit = group.registerSetting("addressHistory_total_limit", 30)
}
