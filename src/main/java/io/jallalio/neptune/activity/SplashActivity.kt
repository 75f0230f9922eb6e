/*
 * Handles intents delivered to the running splash screen. Each intent goes first to marketing,
 * then to analytics with a flag saying whether it parses as a deep link. It is then parsed again
 * and the result is saved as the stored trip data.
 */
package io.jallalio.neptune.activity

import analytics.Analytics
import android.content.Intent
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.TaskStackBuilder
import app.activity.BaseActivity
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import io.jallalio.neptune.R
import javax.inject.Inject
import app.marketing.MarketingFacade

class SplashActivity :
    BaseActivity(R.layout.splash_activity),
    TaskStackBuilder.SupportParentable,
    ActionBarDrawerToggle.DelegateProvider {

    @Inject
    lateinit var parseAndSaveDeepLink: DeepLinkResolver

    @Inject
    lateinit var isDeepLinkRecognizable: DeepLinkParseUseCase

    @Inject
    lateinit var analyticsHelper: Analytics

    @Inject
    lateinit var marketingHelper: MarketingFacade

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        marketingHelper.handleIntent(activity = this, intent)
        // The flag is true only when the parser returns a non-null deep link for this intent.
        analyticsHelper.handleIntent(intent, isDeepLinkRecognizable.deepLinkParser.parse(intent) != null)
        val deepLink = parseAndSaveDeepLink.deepLinkParser.parse(intent)
        // The result is assigned even when it is null, so an unrecognised intent clears any
        // earlier stored trip data.
        parseAndSaveDeepLink.deepLinkStore.tripData = deepLink
    }
}
