package app.notification

import app.notification.events.NotificationActionEvent

/**
 * Target parameters for the sticky notification event, include notification title and action event
 */
data class QuavoMexNotificationActionParams(
    val title: String,
    val event: NotificationActionEvent
)
