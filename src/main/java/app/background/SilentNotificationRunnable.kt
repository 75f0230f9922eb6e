/*
 * Runnable that holds the SilentNotificationInformationListenerProvider it is built with in a
 * private field, which is assigned once in the constructor.
 */
package app.background

import app.push2.SilentNotificationInformationListenerProvider
import notification.NotificationInformation

public class SilentNotificationRunnable : Runnable {

    private val silentNotificationListenerProvider: SilentNotificationInformationListenerProvider

    public constructor(silentNotificationInformationListenerProvider: SilentNotificationInformationListenerProvider, notificationInformation: NotificationInformation) {
        this.silentNotificationListenerProvider = silentNotificationInformationListenerProvider
    }

    public override fun run() {
    }
}
