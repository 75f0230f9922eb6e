/*
 * Wraps a single NotificationChannel value in its own typed holder.
 */
package app.notification.events

import io.jallalio.neptune.contract.model.NotificationChannel

data class DefaultNotificationChannel(
    val value: NotificationChannel,
)
