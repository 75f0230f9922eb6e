/*
 * Holds a deletion action string, which defaults to a fixed constant.
 */
package app.notification.events

data class NotificationDeletionEvent(
    val action: String = "io.jallalio.quavoMexNotification.deletion",
)
