/*
 * Hosts the main navigation graph and routes incoming intents. On creation it adds web deep links
 * at runtime to three destinations in nested graphs, and adds three fragments once, each tagged
 * with its class name. Notification intents go through the same order at first launch and on a new
 * intent: first trackNotificationAction, then, if the intent has an action, the view model's
 * handler. New intents are also passed to activityEventDispatcher, and onResume marks the idling
 * resource idle.
 */
package io.jallalio.neptune.scene

import app.navigation.intent.IntentListener
import app.navigation.intent.NavigationEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavGraph
import androidx.appcompat.app.AppCompatCallback
import app.activity.BaseActivity
import app.deeplink.buildInternalDeepLinkUrl
import browser.BrowserLauncher
import app.animation.addFragment
import googlepay.host.GooglePayFragment
import app.idling.SwitchableIdlingResource
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsFragment
import io.jallalio.neptune.shared.popup.manager.scene.PopupManagerFragment
import javax.inject.Inject
import kotlin.reflect.full.createInstance
import navhost.findMainNavController
import tracking.TrackNotificationAction

class MainActivity : BaseActivity(R.layout.main_activity), AppCompatCallback {
    @Inject
    lateinit var activityDelegate: BrowserLauncher

    @Inject
    lateinit var trackNotificationAction: TrackNotificationAction

    @Inject
    lateinit var activityEventDispatcher: IntentListener

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var activityIdlingResource: SwitchableIdlingResource

    /**
     * Scoped to this activity by viewModels(), so the same handler instance survives configuration
     * changes.
     */
    private val mainViewModelDelegate: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findMainNavController()
        val navGraph = navController.graph

        // The `as NavGraph` casts throw if an id is missing or is not a graph, while destination
        // lookups use `?.` and skip quietly when absent.
        val zenvoMexNestedNavGraph =
            (navGraph.findNode(R.id.payment_packages_nested_nav_graph) as NavGraph)
        val zenvoMexNavGraph =
            (zenvoMexNestedNavGraph.findNode(R.id.payment_packages_nav_graph) as NavGraph)
        val zenvoMexDestination =
            zenvoMexNavGraph.findNode(R.id.zenvoMexFragment)
        val zenvoMexDeepLink =
            getString(R.string.deepLink_web_path_payment_packages)
        // The query value is the literal text {redeemCode}, not a real code; the deep link is
        // built from the internal base URL plus the path string.
        val zenvoMexUrl = Uri
            .parse(this.buildInternalDeepLinkUrl(zenvoMexDeepLink))
            .buildUpon()
            .appendQueryParameter(
                getString(R.string.deepLink_web_parameter_zenvoMexRedeemCode),
                "{redeemCode}",
            )
            .build()
            .toString()
        zenvoMexDestination?.addDeepLink(zenvoMexUrl)

        val couponNavGraph = (navGraph.findNode(R.id.coupon_overview_nav_graph) as NavGraph)
        val couponDestination = couponNavGraph.findNode(R.id.vallaVanFragment)
        val couponDeepLink = getString(R.string.deepLink_web_path_coupon)
        // Built the same way as the link above, with {code} as the literal query value.
        val couponUrl = Uri
            .parse(this.buildInternalDeepLinkUrl(couponDeepLink))
            .buildUpon()
            .appendQueryParameter(
                getString(R.string.deepLink_web_parameter_couponCode),
                "{code}",
            )
            .build()
            .toString()
        couponDestination?.addDeepLink(couponUrl)

        val paymentFlowNavGraph = (navGraph.findNode(R.id.payment_data_nav_graph) as NavGraph)
        val addPaymentMethodDestination = paymentFlowNavGraph.findNode(R.id.addPaymentMethodFragment)
        val addPaymentDeepLink = getString(R.string.deepLink_web_path_addPaymentMethod)
        // Unlike the two links above, this one has no query parameter and matches on the path
        // alone.
        val addPaymentUrl = Uri
            .parse(this.buildInternalDeepLinkUrl(addPaymentDeepLink))
            .toString()
        addPaymentMethodDestination?.addDeepLink(addPaymentUrl)

        // Create fragments if they do not exist already.
        supportFragmentManager.findFragmentByTag(PopupManagerFragment::class.java.name) ?: run {
            // Restored fragments keep their tags after recreation, so the lookup by class-name tag
            // stops a second copy being added.
            supportFragmentManager.addFragment(
                PopupManagerFragment::class.createInstance(),
                PopupManagerFragment::class.java.name,
            )
        }

        supportFragmentManager.findFragmentByTag(GooglePayFragment::class.java.name) ?: run {
            supportFragmentManager.addFragment(
                GooglePayFragment::class.createInstance(),
                GooglePayFragment::class.java.name,
            )
        }

        supportFragmentManager.findFragmentByTag(TripCancellationReasonsFragment::class.java.name) ?: run {
            supportFragmentManager.addFragment(
                TripCancellationReasonsFragment::class.createInstance(),
                TripCancellationReasonsFragment::class.java.name,
            )
        }

        // Skipped when restoring state, so the launching intent is not tracked or acted on again
        // after recreation.
        if (savedInstanceState == null) {
            // Tracking runs for every intent, even one whose action is null.
            trackNotificationAction.handleIntent(intent)
            when (intent.action) {
                null -> {
                    // Nothing to do here.
                }
                else -> {
                    mainViewModelDelegate.processNotificationAction.onNotificationAction(intent.action)
                }
            }
        }
    }

    /**
     * Called when the running activity gets a new intent. It repeats the notification handling
     * from onCreate without the savedInstanceState check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.let {
            trackNotificationAction.handleIntent(it)
            when (it.action) {
                null -> {
                    // Nothing to do here.
                }
                else -> {
                    mainViewModelDelegate.processNotificationAction.onNotificationAction(it.action)
                }
            }
            // Forwarded after the notification handling, wrapped as NavigationEvent.OnNewIntent.
            activityEventDispatcher.handleNewIntent(NavigationEvent.OnNewIntent(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        activityIdlingResource.markIdle()
    }
}
