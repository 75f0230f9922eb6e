package app.notification

import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDeletionEvent

/**
 * Auxiliary class to pack necessary action events of displaying sticky notifications.
 */
data class QuavoMexNotificationEvents(
    val notificationEvent: NotificationActionEvent,
    val driverTippingDuringRideActionEvent: NotificationActionEvent,
    val driverTippingAfterDropOffActionEvent: NotificationActionEvent,
    val telvoZoActionEvent: NotificationActionEvent,
    val notificationDeletionEvent: NotificationDeletionEvent
)
