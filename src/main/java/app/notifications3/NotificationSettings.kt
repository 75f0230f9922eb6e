/*
 * Defines a settings source holding one boolean setting, receiveAllNotificationsInForeground, with
 * default false, created in the "notifications" group. getSettings hands back that group's entries
 * list unchanged.
 */
package app.notifications3

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.ConfigKey
import app.config.model.SlotEntry

/**
 * Object for notifications related settings.
 */
object NotificationSettings : SettingsSource {

    private val notificationsGroup = SettingsFactory("notifications")

    val receiveAllNotificationsInForegroundSetting: ConfigKey<Boolean> =
        notificationsGroup.createSetting(
            key = "receiveAllNotificationsInForeground",
            defaultValue = false
        )

    override fun getSettings(): List<SlotEntry<*>> {
        return notificationsGroup.entries
    }
}
