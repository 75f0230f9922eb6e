/*
 * Tells the controller the notification was dismissed when the intent's action equals the deletion
 * event's action. Any other action, null included unless it matches, is ignored.
 */
package app.quavomex.notification

import android.content.Intent
import app.notification.QuavoMexNotificationEvents
import trip.stickynotification2.QuavoMexNotificationController

class QuavoMexNotificationIntentHandler(
    private val quavoMexNotificationLifecycleManager: QuavoMexNotificationController,
    private val quavoMexNotificationEvents: QuavoMexNotificationEvents,
) : IntentHandler {

    override fun handle(intent: Intent) {
        when (intent.action) {
            quavoMexNotificationEvents.notificationDeletionEvent.action ->
                quavoMexNotificationLifecycleManager.onNotificationDismissed()
            else -> Unit
        }
    }
}
