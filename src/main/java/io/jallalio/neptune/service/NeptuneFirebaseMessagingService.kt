/*
 * Receives Firebase Cloud Messaging callbacks and passes them to two injected helpers. Both fields
 * are filled in onCreate from the application's component, so they must be set before any message
 * or token callback uses them. Each message goes to notificationHelper first, and marketingHelper
 * checks it only if the first returns false. A new token goes to both.
 */
package io.jallalio.neptune.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import logging.Logger
import app.marketing.MarketingFacade
import app.notifications2.NotificationController

class NeptuneFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var marketingHelper: MarketingFacade

    @Inject
    lateinit var notificationHelper: NotificationController

    /**
     * As Hilt's generated base does: the application's singleton component sets the injected
     * fields before the service's own onCreate runs.
     */
    override fun onCreate() {
        ((application as GeneratedComponentManager<*>).generatedComponent() as Injector).injectMessagingService(this)
        // Injection comes before super.onCreate, so the lateinit fields are set before the base
        // service's own setup runs.
        super.onCreate()
    }

    /**
     * Implemented by the singleton component.
     */
    interface Injector {
        fun injectMessagingService(service: NeptuneFirebaseMessagingService)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        when {
            notificationHelper.handleRemoteMessage(remoteMessage) -> Logger.d("Firebase message was handled by NotificationHelper")
            marketingHelper.isMarketingMessage(remoteMessage) -> Logger.d("Firebase message was handled by MarketingHelper")
            else -> Logger.d("$remoteMessage was skipped due to being irrelevant")
        }
    }

    override fun onNewToken(token: String) {
        marketingHelper.setPushToken(token)
        notificationHelper.saveToken(token)
    }

}
