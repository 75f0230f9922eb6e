package app.featureflags

import app.config.SettingsFactory
import app.config.SettingsSource

/** Feature switches read through the settings: whether the e-mail verification help topic is offered. */
object ConfigKeys : SettingsSource {
    val configGroup = SettingsFactory("featureFlags")

    val emailVerificationEnabled = configGroup.createSetting("emailVerificationEnabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
