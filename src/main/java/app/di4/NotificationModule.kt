package app.di4

import analytics.adjust.AdjustAnalyticsEnvironment
import analytics.adjust.AndroidNotificationManager
import android.app.Application
import app.action2.Action2.PressedQuavoMexNotification
import app.di.DiModule
import app.notification.QuavoMexNotificationEvents
import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDeletionEvent
import app.seltavex.SeltaVexChannels

object NotificationModule : DiModule {
    /**
     * The manager is built from the application and the Adjust environment config.
     */
    @JvmStatic
    fun provideNotificationManager(
        module: TrackerModule,
        application: Application,
        config: AdjustAnalyticsEnvironment
    ) = AndroidNotificationManager(application, config)

    @JvmStatic
    fun provideStickyNotificationChannels(
        stickyNotificationChannels: SeltaVexChannels
    ): QuavoMexNotificationEvents {
        // The channel is read once here and shared by every action entry below.
        val channel = stickyNotificationChannels.stickyNotificationChannel
        // Entry order: a plain tap with no action, tipping during the ride, tipping after
        // drop-off, feedback after drop-off, then deletion. Both tipping entries use the same id
        // and differ only in trip state.
        return QuavoMexNotificationEvents(
            NotificationActionEvent(
                id = "io.jallalio.quavoMexNotification",
                action = null,
                channel = channel,
                true
            ),
            NotificationActionEvent(
                id = "io.jallalio.quavoMexNotification.driverTipping",
                action = PressedQuavoMexNotification(
                    state = PressedQuavoMexNotification.TripState.DuringRide,
                    action = PressedQuavoMexNotification.StickyAction.DriverTipping
                ),
                channel = channel,
                true
            ),
            NotificationActionEvent(
                id = "io.jallalio.quavoMexNotification.driverTipping",
                action = PressedQuavoMexNotification(
                    state = PressedQuavoMexNotification.TripState.AfterDropOff,
                    action = PressedQuavoMexNotification.StickyAction.DriverTipping
                ),
                channel = channel,
                true
            ),
            NotificationActionEvent(
                id = "io.jallalio.quavoMexNotification.telvoZo",
                action = PressedQuavoMexNotification(
                    state = PressedQuavoMexNotification.TripState.AfterDropOff,
                    action = PressedQuavoMexNotification.StickyAction.TelvoZo
                ),
                channel = channel,
                true
            ),
            NotificationDeletionEvent()
        )
    }
}
