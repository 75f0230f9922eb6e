/*
 * Holds the ignoreUpdateInterval flag, default false, in an allowlist settings group whose entries
 * it exposes as settings.
 */
package app.feature.config

import app.config.SettingsFactory
import app.config.SettingsSource

object CustomerFeatures : SettingsSource {
    val allowlist = SettingsFactory("customerFeatureAllowlist")

    val ignoreUpdateInterval = allowlist.createSetting("ignoreUpdateInterval", false)

    override fun getSettings() = allowlist.entries
}
