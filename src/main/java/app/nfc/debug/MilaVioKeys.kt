package app.nfc.debug

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Debug switches of the NFC boarding authentication: answer a started authentication with an error
 * or a success without reading a card.
 */
object MilaVioKeys : SettingsSource {
    val configGroup = SettingsFactory("nfcAuthentication")

    val simulateError = configGroup.createSetting("simulateError", false, overridable = true)
    val simulateSuccess = configGroup.createSetting("simulateSuccess", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
