/*
 * Hands out notification ids by returning NotificationIds.value().
 */
package app.notification.ids

object NotificationIdProvider {
    fun getId() = NotificationIds.value()
}
