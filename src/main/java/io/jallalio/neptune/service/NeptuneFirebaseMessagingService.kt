package io.jallalio.neptune.service

import a70.a_2
import javax.inject.Inject
import logging.Logger
import app.marketing.MarketingFacade
import app.notifications2.NotificationController
import app.platform4.j0_2

class NeptuneFirebaseMessagingService : a_2() {

    @Inject
    lateinit var marketingHelper: MarketingFacade

    @Inject
    lateinit var notificationHelper: NotificationController

    /**
     * The marketing check runs only when handleRemoteMessage returns false, so one message never
     * takes both branches.
     */
    override fun d(remoteMessage: j0_2) {
        when {
            notificationHelper.handleRemoteMessage(remoteMessage) -> Logger.d("Firebase message was handled by NotificationHelper")
            marketingHelper.isMarketingMessage(remoteMessage) -> Logger.d("Firebase message was handled by MarketingHelper")
            else -> Logger.d("$remoteMessage was skipped due to being irrelevant")
        }
    }

    /**
     * Every new token goes to both helpers, marketing first.
     */
    override fun e(token: String) {
        marketingHelper.setPushToken(token)
        notificationHelper.saveToken(token)
    }

}
