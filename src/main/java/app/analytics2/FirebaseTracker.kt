package app.analytics2

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.animation.toBundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import tracking.Action
import app.analytics2.UserProperty

/**
 * Every public call except setEnabled is a no-op until setEnabled(true) has run.
 */
class FirebaseTracker(context: Context) : Tracker {

    /**
     * Starts false, so nothing is sent or set until setEnabled(true) is called.
     */
    private var enabled = false
    /**
     * Requires FirebaseApp to be initialized before construction, because
     * FirebaseApp.getInstance() throws otherwise.
     */
    private val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    override fun setTrackerId(trackerId: String) {
        // Nothing to do, we don't set an individual tracker id
    }

    override fun handleIntent(intent: Intent?, allowUri: Boolean) {
        if (!this.enabled || intent == null) {
            return
        }

        // The deep link is only tracked when the caller allows reading the data uri
        val data = intent.data?.takeIf { allowUri }
        if (data != null) {
            // Going through trackEvent means the deep link also needs a tracking name for
            // ActionDeepLink, or it is dropped.
            trackEvent(Action.ActionDeepLink(data.toString()))
        }
    }

    /**
     * Set Firebase user property.
     */
    override fun setUserProperty(userProperty: UserProperty) {
        if (!this.enabled) {
            return
        }

        // This is an exhaustive when, so a new UserProperty subtype must be mapped here before it
        // compiles.
        val property = when (userProperty) {
            is UserProperty.TimestampState ->
                FirebaseUserProperty(
                    "prop_build_number",
                    userProperty.value.toString()
                )
            is UserProperty.FlagState ->
                FirebaseUserProperty(
                    "prop_has_debug_access",
                    userProperty.value.toString()
                )
            is UserProperty.LocationPermissionState -> {
                // Firebase user properties take strings, so the grant state is sent as one of
                // three lowercase words.
                val status =
                    when (userProperty.grantState) {
                        VkLocationGrantState.True -> "true"
                        VkLocationGrantState.False -> "false"
                        VkLocationGrantState.Unknown -> "unknown"
                    }
                FirebaseUserProperty(
                    "prop_location_permission",
                    status
                )
            }
        }

        Logger.log("Set Firebase user property: ${property.name}, ${property.value}")
        analytics.setUserProperty(property.name, property.value)
    }

    /**
     * Send a tracking event.
     */
    override fun trackEvent(event: Action) {
        if (!this.enabled) {
            return
        }

        // Events without a tracking name are dropped here without being logged.
        val name = TrackingEventNames.toTrackingName(event) ?: return

        // Actions not listed below still go to Firebase, with an empty bundle.
        val params = when (event) {
            is Action.Dynamic -> event.params.toBundle()
            is Action.OnboardingSkipAction -> bundleOf("slide" to event.slide)
            is Action.ActionPhoneCountrySelected -> bundleOf("country_code" to event.countryCode)
            is Action.AuthVerifyPhoneFailure -> {
                val reason =
                    when (event.reason) {
                        Action.AuthVerifyPhoneFailure.Reason.WrongCode -> "wrong_code"
                        Action.AuthVerifyPhoneFailure.Reason.LimitExceed -> "limit_exceeded"
                        Action.AuthVerifyPhoneFailure.Reason.Other -> "other"
                    }
                bundleOf("reason" to reason)
            }
            is Action.AuthVerifyCodeFailure -> {
                val reason =
                    when (event.reason) {
                        Action.AuthVerifyCodeFailure.Reason.WrongCode -> "wrong_code"
                        Action.AuthVerifyCodeFailure.Reason.LimitExceed -> "limit_exceeded"
                        Action.AuthVerifyCodeFailure.Reason.Other -> "other"
                    }
                bundleOf("reason" to reason)
            }
            is Action.ActionGivenFeedback -> bundleOf(
                "given_feedback_positive" to event.positive,
            )
            is Action.ActionDeepLink -> bundleOf("deep_link_url" to event.url)
            is Action.ActionZenvoMexOrder -> {
                // Only Discount is mapped, and this when is the branch's value, so a new package
                // type must be added here before it compiles.
                when (event.packageType) {
                    TripPaymentPackage.Type.Discount -> {
                        val price = event.price
                        bundleOf(
                            "package_type" to "discount",
                            "reduction" to event.reductionPercentage,
                            "amount" to price.amount.toDouble(),
                            "currency" to price.currency
                        )
                    }
                }
            }
            is Action.SelectTipOption -> {
                // Uses the same keys as ActionTip, so both events carry comparable parameters.
                val tip = event.tip
                bundleOf(
                    "absolute" to event.absolute,
                    "percentage" to event.percentage,
                    "amount" to tip.amount.toDouble(),
                    "currency" to tip.currency
                )
            }
            is Action.ActionTip -> {
                val tip = event.tip
                bundleOf(
                    "absolute" to event.absolute,
                    "percentage" to event.percentage,
                    "amount" to tip.amount.toDouble(),
                    "currency" to tip.currency
                )
            }
            is Action.LoyaltyOverviewSelectMissionAction ->
                bundleOf("mission" to event.missionId)
            is Action.SelectedNavigationOption -> {
                val destination =
                    when (event.option) {
                        TripNavigationOption.Option.Lazarillo -> "lazarillo"
                        TripNavigationOption.Option.GoogleMaps -> "google_maps"
                    }
                bundleOf("option" to destination)
            }
            is Action.BookedTrip -> {
                bundleOf(
                    "amount" to event.amount,
                    "currency" to event.currency
                )
            }
            is Action.BookedPrebooking -> {
                bundleOf(
                    "amount" to event.amount,
                    "currency" to event.currency
                )
            }
            is Action.PressedQuavoMexNotification -> {
                val tripState =
                    when (event.tripState) {
                        Action.PressedQuavoMexNotification.TripState.TripCommitted -> "trip_committed"
                        Action.PressedQuavoMexNotification.TripState.VehicleFixed -> "vehicle_fixed"
                        Action.PressedQuavoMexNotification.TripState.DuringRide -> "during_ride"
                        Action.PressedQuavoMexNotification.TripState.AfterDropOff -> "after_drop_off"
                    }
                val action =
                    when (event.action) {
                        Action.PressedQuavoMexNotification.Action.Notification -> "notification"
                        Action.PressedQuavoMexNotification.Action.DriverTipping -> "driver_tipping"
                        Action.PressedQuavoMexNotification.Action.TelvoZo -> "trip_feedback"
                    }
                bundleOf(
                    "trip_state" to tripState,
                    "action" to action
                )
            }
            is Action.ActionAlriRioBannerPressed -> {
                bundleOf("item_id" to event.itemId)
            }
            is Action.ViewUserGreeting -> {
                val type =
                    when (event.type) {
                        Action.ViewUserGreeting.Type.Airport -> "airport"
                        Action.ViewUserGreeting.Type.MehrTheater -> "mehr_theater"
                        Action.ViewUserGreeting.Type.PhoneVerification -> "phone_verification"
                        Action.ViewUserGreeting.Type.EmailVerification -> "email_verification"
                    }
                bundleOf("type" to type)
            }
            is Action.BrivaTor -> {
                bundleOf("active" to event.active)
            }
            is Action.ViewPackagePurchase -> {
                when (event.packageType) {
                    TripPaymentPackage.Type.Discount -> {
                        val price = event.price
                        bundleOf(
                            "package_type" to "discount",
                            "reduction" to event.reductionPercentage,
                            "amount" to price.amount.toDouble(),
                            "currency" to price.currency
                        )
                    }
                }
            }
            is Action.LoyaltyRegistration -> {
                bundleOf("shown_fine_print" to event.shownFinePrint)
            }
            else -> bundleOf()
        }

        Logger.log("Send Firebase tracking event: $name, $params")
        // The named event is always logged before any derived screen_view event.
        this.analytics.logEvent(name, params)

        // For views, set also current screen
        val screenViewKey = TrackingEventNames.toTrackingName(event)
            ?.takeIf { it.startsWith("view_") }
            ?.removePrefix("view_")
            ?.split('_')
            ?.joinToString("", transform = String::capitalizeCompat)

        val screenViewParams =
            screenViewKey?.let {
                // The screen class is the key plus "View", for example "TripSummaryView".
                bundleOf(
                    "screen_name" to it,
                    "screen_class" to "${it}View"
                )
            }

        // Null means the event is not a view, so only the named event was sent.
        if (screenViewParams != null) {
            Logger.log("Send Firebase screen tracking event: $screenViewParams")
            this.analytics.logEvent("screen_view", screenViewParams)
        }
    }

    /**
     * Set Firebase analytics collection enabled and updates internal flag.
     */
    override fun setEnabled(enabled: Boolean) {
        // The SDK is updated first, so if this call throws, the local flag keeps its old value.
        this.analytics.setAnalyticsCollectionEnabled(enabled)
        // This flag gates every tracking call in this class, independently of the SDK's own
        // collection state.
        this.enabled = enabled
    }
}
