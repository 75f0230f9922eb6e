package verificationreminder

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The e-mail verification reminder's remote-config toggle, set locally from the customer
 * e-mail verification debug screen's view model.
 */
object VerificationReminderKeys : SettingsSource {
    private val group = SettingsFactory("verificationReminder")

    val verificationReminderTouchPointsEnabled = group.registerSetting(
        key = "verificationReminder_touch_points_enabled",
        defaultValue = false,
    )

    override fun getSettings() = group.entries
}
