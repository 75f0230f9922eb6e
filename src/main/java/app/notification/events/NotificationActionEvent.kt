package app.notification.events

import app.tracking.TrackingEvent
import io.jallalio.neptune.contract.model.NotificationChannel

/**
 * trackingEvent is nullable, so an action may carry no tracking event.
 */
data class NotificationActionEvent(
    val action: String,
    val trackingEvent: TrackingEvent?,
    val channel: NotificationChannel,
    val receiveInForeground: Boolean,
)
