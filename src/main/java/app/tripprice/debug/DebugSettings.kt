package app.tripprice.debug

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Debug settings of the trip price reduction call: an added delay in seconds and a simulated error.
 */
object DebugSettings : SettingsSource {
    private val group = SettingsFactory("tripPriceReduction")

    val delay = group.createSetting("apiDelayInSeconds", 0L, min = 0L, max = 20L)
    val simulateError = group.createSetting("forceError", false)

    /** The smart saver ad's remote-config toggle, set from the trip price reduction debug screen. */
    val smartSaverAdEnabled = group.registerSetting("tripPriceReduction_smartSaverAd_enabled", false)

    override fun getSettings() = group.entries
}
