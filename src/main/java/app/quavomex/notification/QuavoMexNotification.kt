package app.quavomex.notification

import android.app.Notification

/**
 * In QuavoMexNotificationController, onCreate posts the notification and cancel removes it.
 */
interface QuavoMexNotification {

    val notificationId: Int

    fun cancel()

    fun notification(): Notification?

    fun onCreate()
}
