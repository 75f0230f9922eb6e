/*
 * Groups the token provider with the marketing and notification helpers that FirebaseTokenConsumer
 * hands each new token to.
 */
package app.init

import app.firebase.token.TokenProvider
import app.marketing.MarketingFacade
import app.notifications2.NotificationController

class FirebaseTokenHandler(
    val firebaseTokenRepository: TokenProvider,
    val marketingHelper: MarketingFacade,
    val notificationHelper: NotificationController
)
