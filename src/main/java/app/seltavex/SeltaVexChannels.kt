/*
 * Defines one notification channel for sticky notifications, with high importance, vibration
 * turned off, and its name and description taken from string resources.
 */
package app.seltavex

import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.NotificationChannel
import io.jallalio.neptune.contract.model.NotificationImportance

class SeltaVexChannels {

    /**
     * Built once for each SeltaVexChannels instance, when the object is constructed.
     */
    val stickyNotificationChannel =
        NotificationChannel(
            id = "quavoMexNotificationChannelId",
            nameStringResource = R.string.notification_channel_quavoMexNotification_name,
            descriptionStringResource = R.string.notification_channel_quavoMexNotification_description,
            importance = NotificationImportance.High,
            disableVibration = true,
            // In the foreground the app cancels notifications of other channels; this one stays.
            receiveNotificationsInForeground = true,
        )
}
