package app.nfc.config

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Debug switches that report the device's NFC as missing or switched off, whatever the adapter says.
 */
object NfcConfigKeys : SettingsSource {
    val configGroup = SettingsFactory("nfc")

    val unsupportedKey = configGroup.createSetting("unsupported", false, overridable = true)
    val disabledKey = configGroup.createSetting("disabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
