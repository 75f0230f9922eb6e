/*
 * Runnable that holds the NotificationInformationListenerProvider it is built with in a private
 * field, which is set once in the constructor.
 */
package app.background

import app.push2.NotificationInformationListenerProvider
import notification.NotificationInformation

public class NotificationListenerRunnable : Runnable {

    private val notificationListenerProvider: NotificationInformationListenerProvider

    public constructor(notificationInformationListenerProvider: NotificationInformationListenerProvider, notificationInformation: NotificationInformation) {
        this.notificationListenerProvider = notificationInformationListenerProvider
    }

    public override fun run() {
    }
}
