package app.seltavex

import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.NotificationChannel
import io.jallalio.neptune.contract.model.NotificationImportance

class SeltaVexChannels {

    /**
     * Sticky trip notification channel: high importance, but with vibration switched off.
     */
    val stickyNotificationChannel =
        NotificationChannel(
            id = "quavoMexNotificationChannelId",
            nameRes = R.string.notification_channel_quavoMexNotification_name,
            descriptionRes = R.string.notification_channel_quavoMexNotification_description,
            importance = NotificationImportance.High,
            disableVibration = true,
        )
}
