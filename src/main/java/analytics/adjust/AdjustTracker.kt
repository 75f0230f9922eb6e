/*
 * Reports app actions to the Adjust SDK as analytics events. Construction starts the SDK from
 * AdjustTokens and forwards activity resume and pause to it, so an instance must exist before any
 * tracking call. trackEvent maps each Action2 to Adjust events, login and logout manage a
 * customer_id session parameter, and intents or a tracker id are passed to the SDK as opened URLs.
 */
package analytics.adjust

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.action2.Action2
import app.action2.PermissionState
import app.attribution.AttributionChangedListener
import logging.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import ui.animation2.ActivityLifecycleCallbacksAdapter

/**
 * Implementation of [Tracker] that
 * uses the [Adjust] library for
 * tracking.
 *
 * @param application - an Android [Application] instance
 * that would be required for lifecycle callbacks.
 * @param tokens - Adjust tracking tokens.
 */
class AdjustTracker(private val application: Application,
                    private val tokens: AdjustTokens) : analytics.adjust.Tracker {

    private var adjustConfig: AdjustConfig? = null

    init {
        if (adjustConfig == null) {
            val config = AdjustConfig(application, tokens.appToken, tokens.environment)
            // Logs at info level only when debugLogging is true; otherwise SDK logging is
            // suppressed.
            config.setLogLevel(if (tokens.debugLogging) LogLevel.INFO else LogLevel.SUPRESS)
            config.setOnAttributionChangedListener(AttributionChangedListener())
            adjustConfig = config
            // Starts the SDK with this config; the tracking calls below rely on this having run.
            Adjust.onCreate(config)
            // Activity callbacks only see lifecycle events from this point on, so an activity
            // already resumed gets no onResume forwarded from here.
            application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        }
        // Runs on every construction, outside the config guard.
        Adjust.setEnabled(true)
        Logger.log("Current attribution: " + Adjust.getAttribution())
    }

    override fun logout() {
        Adjust.removeSessionCallbackParameter("customer_id")
    }

    override fun login(customerId: String) {
        // Added before the event below is tracked so that event already carries the customer id.
        Adjust.addSessionCallbackParameter("customer_id", customerId)
        Adjust.trackEvent(AdjustEvent(tokens.setCustomerIdEventToken))
    }

    override fun setUserProperty(userProperty: PermissionState) {
        // no implementation
    }

    override fun setTrackerId(trackerId: String) {
        // Passes a made-up opened link whose adjust_t query parameter holds the tracker id, so the
        // SDK reads it as if the app had been opened from such a link.
        Adjust.appWillOpenUrl(
            Uri.parse("www.app.example/de-de/app?adjust_t=$trackerId"),
            application
        )
    }

    override fun handleIntent(intent: Intent?, appIsAlreadyRunning: Boolean) {
        // A null intent, or one without data, is ignored.
        intent?.data?.let {
            Adjust.appWillOpenUrl(it, application)
        }
    }

    override fun trackEvent(event: Action2) {
        // Each action maps to zero or more events, and purchases fan out: a BookedTrip yields
        // four, namely the ad-hoc event with trip_id, the generic trip purchase carrying revenue,
        // and both first-purchase events, which are sent on every such booking here.
        val events: List<AdjustEvent> = when (event) {
            is Action2.ActionRegisteredUser -> listOf(
                AdjustEvent(tokens.registerUserEventToken)
            )
            is Action2.ActionRequestedOffer -> listOf(
                AdjustEvent(tokens.offerRequestEventToken)
            )
            is Action2.ActionEnteredPaymentData -> listOf(
                AdjustEvent(tokens.enteredPaymentInformationEventToken)
            )
            is Action2.ActionZenvoMexOrder -> listOf(
                AdjustEvent(tokens.paymentPackagePurchasedEventToken).apply {
                    setRevenue(event.price.amount.toDouble(), event.price.currency)
                },
                AdjustEvent(tokens.firstPaymentPackagePurchasedEventToken)
            )
            is Action2.CouponsAssigned -> listOf(
                AdjustEvent(tokens.couponAssignedEventToken)
            )
            is Action2.ActionGivenFeedback -> listOf(
                AdjustEvent(tokens.feedbackGivenEventToken)
            )
            is Action2.BookedTrip -> listOf(
                AdjustEvent(tokens.adHocTripPurchasedEventToken).apply {
                    addCallbackParameter("trip_id", event.tripId)
                },
                AdjustEvent(tokens.tripPurchasedEventToken).apply {
                    // Revenue sits only on the generic purchase event, so a booking reports it
                    // once.
                    setRevenue(event.amount, event.currency)
                },
                AdjustEvent(tokens.firstAdHocTripPurchasedEventToken),
                AdjustEvent(tokens.firstTripPurchasedEventToken)
            )
            is Action2.BookedPrebooking -> listOf(
                AdjustEvent(tokens.prebookedTripPurchasedEventToken).apply {
                    addCallbackParameter("trip_id", event.tripId)
                },
                AdjustEvent(tokens.tripPurchasedEventToken).apply {
                    setRevenue(event.amount, event.currency)
                },
                AdjustEvent(tokens.firstPrebookedTripPurchasedEventToken),
                AdjustEvent(tokens.firstTripPurchasedEventToken)
            )
            is Action2.CanceledTrip -> listOf(
                AdjustEvent(tokens.tripCancelledEventToken)
            )
            else -> {
                // Unmapped actions send nothing, only a log line with the class name.
                Logger.log("${event::class.java.simpleName} event is not being tracked on Adjust")
                emptyList()
            }
        }
        events.forEach { Adjust.trackEvent(it) }
        // Checked after the when, so it applies whichever branch matched; it clears every session
        // callback parameter, not only customer_id.
        if (event is Action2.ActionSignedOut) {
            Adjust.resetSessionCallbackParameters()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // no implementation
    }

    /**
     * Forwards only resume and pause, which the SDK uses to track sessions.
     */
    private class LifecycleCallbacks : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
    }
}
