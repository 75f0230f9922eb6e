/*
 * Supplies two DI factories as Java statics: an AdjustTracker built from the Application and
 * AdjustTokens, and the QuavoMexNotificationEvents table that pairs action strings with tracking
 * events. Every action event in that table uses the same sticky channel taken from
 * SeltaVexChannels, and the table ends with a NotificationDeletionEvent.
 */
package app.di4

import analytics.adjust.AdjustTokens
import analytics.adjust.AdjustTracker
import android.app.Application
import app.action2.Action2.ActionPressedQuavoMexNotification as PressedQuavoMexNotification
import di.DiModule
import app.notification.QuavoMexNotificationEvents
import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDeletionEvent
import app.seltavex.SeltaVexChannels

object NotificationModule : DiModule {
    /**
     * Returns an AdjustTracker constructed from the application and the AdjustTokens config.
     */
    @JvmStatic
    fun provideNotificationManager(
        module: TrackerModule,
        application: Application,
        config: AdjustTokens
    ) = AdjustTracker(application, config)

    @JvmStatic
    fun provideStickyNotificationChannels(
        stickyNotificationChannels: SeltaVexChannels
    ): QuavoMexNotificationEvents {
        // Read once, so all four action events below share one channel instance.
        val channel = stickyNotificationChannels.stickyNotificationChannel
        // Entries go in this order: the plain action with no tracking event, two driverTipping
        // entries that share one action string and differ only in trip state (DuringRide, then
        // AfterDropOff), then telvoZo after drop-off. Each one also gets a positional true as its
        // fourth argument.
        return QuavoMexNotificationEvents(
            NotificationActionEvent(
                action = "io.jallalio.quavoMexNotification",
                trackingEvent = null,
                channel = channel,
                true
            ),
            NotificationActionEvent(
                action = "io.jallalio.quavoMexNotification.driverTipping",
                trackingEvent = PressedQuavoMexNotification(
                    tripState = PressedQuavoMexNotification.TripState.DuringRide,
                    action = PressedQuavoMexNotification.StickyAction.DriverTipping
                ),
                channel = channel,
                true
            ),
            NotificationActionEvent(
                action = "io.jallalio.quavoMexNotification.driverTipping",
                trackingEvent = PressedQuavoMexNotification(
                    tripState = PressedQuavoMexNotification.TripState.AfterDropOff,
                    action = PressedQuavoMexNotification.StickyAction.DriverTipping
                ),
                channel = channel,
                true
            ),
            NotificationActionEvent(
                action = "io.jallalio.quavoMexNotification.telvoZo",
                trackingEvent = PressedQuavoMexNotification(
                    tripState = PressedQuavoMexNotification.TripState.AfterDropOff,
                    action = PressedQuavoMexNotification.StickyAction.TelvoZo
                ),
                channel = channel,
                true
            ),
            NotificationDeletionEvent()
        )
    }
}
