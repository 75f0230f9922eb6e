package io.jallalio.neptune.activity

import analytics.Analytics
import android.content.Intent
import auth.AuthEventListener
import auth.AuthStateObserver
import click.ClickAwareActivity
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import javax.inject.Inject
import app.marketing.MarketingFacade

class SplashActivity :
    ClickAwareActivity(0),
    AuthEventListener,
    AuthStateObserver {

    @Inject
    lateinit var parseAndSaveDeepLink: DeepLinkResolver

    @Inject
    lateinit var isDeepLinkRecognizable: DeepLinkParseUseCase

    @Inject
    lateinit var analyticsHelper: Analytics

    @Inject
    lateinit var marketingHelper: MarketingFacade

    /**
     * Marketing and analytics see each new intent before the deep link is parsed and stored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        marketingHelper.handleIntent(context = this, intent)
        // Analytics only learns whether the intent parses as a deep link.
        analyticsHelper.handleIntent(intent, isDeepLinkRecognizable.deepLinkParser.parse(intent) != null)
        val deepLink = parseAndSaveDeepLink.deepLinkParser.parse(intent)
        // The parse result is saved without any check.
        parseAndSaveDeepLink.deepLinkStore.save(deepLink)
    }
}
