/*
 * Carries an action string with its optional tracking event, channel and foreground-delivery flag.
 */
package app.notification.events

import app.action2.Action2
import io.jallalio.neptune.contract.model.NotificationChannel

data class NotificationActionEvent(
    val action: String,
    val trackingEvent: Action2?,
    val channel: NotificationChannel,
    val receiveInForeground: Boolean,
)
