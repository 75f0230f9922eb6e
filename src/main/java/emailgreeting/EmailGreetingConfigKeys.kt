package emailgreeting

import app.config.SettingsFactory
import app.config.SettingsSource

/** The e-mail verification greeting's settings: whether it is shown at all. */
object EmailGreetingConfigKeys : SettingsSource {
    val configGroup = SettingsFactory("emailGreeting")

    val ENABLED = configGroup.createSetting("enabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
