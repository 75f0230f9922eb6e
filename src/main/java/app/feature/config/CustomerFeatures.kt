package app.feature.config

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.ConfigKey

object CustomerFeatures : SettingsSource {
    val allowlist = SettingsFactory("customerFeatureAllowlist")

    /**
     * Must stay below allowlist, because object properties are initialised top to bottom.
     */
    val ignoreUpdateInterval = allowlist.createSetting("ignoreUpdateInterval", false)

    override val settings: List<ConfigKey<*>>
        get() = allowlist.entries
}
