package tracking

import analytics.Analytics
import android.content.Intent
import app.action2.Action2
import app.notifications2.NotificationControllerImpl

/**
 * Tracks the analytics event that a notification's content intent carries: NotificationController
 * puts the event of the notification under [NotificationControllerImpl.TRACKING_EVENT_KEY], and
 * MainActivity hands every intent it is opened with to [handleIntent]. Intents without an event
 * are not tracked.
 */
class TrackNotificationAction(private val analytics: Analytics) {

    fun handleIntent(intent: Intent) {
        val trackingEvent = intent.extras?.let {
            it.classLoader = Action2::class.java.classLoader
            it.getParcelable<Action2>(NotificationControllerImpl.TRACKING_EVENT_KEY)
        } ?: return
        analytics.trackEvent(trackingEvent)
    }
}
