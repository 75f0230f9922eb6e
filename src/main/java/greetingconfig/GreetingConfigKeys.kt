package greetingconfig

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The trip greeting settings: whether the greeting area greeting is shown even when the customer
 * was greeted within the last 90 days.
 */
object GreetingConfigKeys : SettingsSource {
    val configGroup = SettingsFactory("greeting")

    val GREETING_AREA_ENABLED = configGroup.createSetting("greetingAreaEnabled", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
