/*
 * Supplies two DI factories as Java statics: a FirebaseTracker built from a Context, and a
 * QuavoMexNotificationServiceManager built from a Context and the StickyNotificationVisibility
 * that it is handed.
 */
package app.di4

import android.content.Context
import app.analytics2.FirebaseTracker
import di.DiModule
import app.seltavex.SeltaVexChannels
import trip.stickynotification.StickyNotificationVisibility
import trip.stickynotification2.QuavoMexNotificationServiceManager

object StickyNotificationModule : DiModule {
    @JvmStatic
    fun provideFirebaseAnalytics(
        module: TrackerModule,
        context: Context
    ) = FirebaseTracker(context)

    @JvmStatic
    fun provideQuavoMexNotificationController(
        module: SeltaVexChannels,
        context: Context,
        shouldShowQuavoMexNotification: StickyNotificationVisibility
    ) = QuavoMexNotificationServiceManager(context, shouldShowQuavoMexNotification)
}
