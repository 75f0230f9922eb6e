package app.notifications2

import android.app.Notification
import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDismissal
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.rxjava3.core.Completable

interface NotificationController {
    fun enableSignedInOperations()
    fun disableSignedInOperations()
    fun recreateChannels()
    fun createChannels()
    /**
     * Returns true only when the message was posted as a local notification; false when it has no
     * notification payload, no matching click action, or is not to be shown in the foreground.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean
    fun saveToken(token: String)
    /**
     * Returns the built notification even when it could not be posted.
     */
    fun showNotification(
        title: String,
        body: String,
        actionTitle: String,
        notificationEvent: NotificationActionEvent,
        clickAction: NotificationActionEvent?,
        type: NotificationDismissal
    ): Notification

    fun cancelNotification(notificationId: Int, tag: String?)

    /**
     * Cancels active notifications that are neither in a foreground channel nor marked to be kept,
     * unless receiveAllNotificationsInForegroundSetting is enabled.
     */
    fun cancelStaleForegroundNotifications()

    /**
     * Deletes the push token and disables signed-in operations.
     * Errors while deleting the token are logged and ignored.
     */
    fun notificationEvents(): Completable
}
