/*
 * Runs a foreground service that hands its notification work to an injected helper. The helper is
 * set up in onCreate, cancelled in onDestroy before the service tears down, and supplies the id
 * and notification that startForeground posts on each start command. onBind returns null, so the
 * service cannot be bound.
 */
package io.jallalio.neptune.feature.trip.flow.sticky.notification.service

import android.content.Intent
import android.os.IBinder
import javax.inject.Inject
import services.BaseService
import app.quavomex.notification.QuavoMexNotification

class QuavoMexNotificationService : BaseService() {

    @Inject lateinit var quavoMexNotificationServiceHelper: QuavoMexNotification

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        quavoMexNotificationServiceHelper.onCreate()
    }

    override fun onDestroy() {
        quavoMexNotificationServiceHelper.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        startForeground(quavoMexNotificationServiceHelper.notificationId, quavoMexNotificationServiceHelper.notification())

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start requests are pending.
        return START_NOT_STICKY
    }
}
