/*
 * Forwards app analytics to Firebase Analytics, behind an enabled flag that starts false, so
 * nothing is sent until setEnabled(true) is called. trackEvent maps each Action2 to a name via
 * toTrackingName and to a parameter Bundle chosen by the event's type, logs both, and for names
 * starting with "view_" also sends a derived screen_view event. handleIntent turns a deep link
 * into a trackEvent call, and setUserProperty maps a PermissionState to a named string property.
 * Each public method except setEnabled returns early while disabled.
 */
package app.analytics2

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.animation.toBundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import app.action2.Action
import app.action2.Action2
import app.action2.PermissionState
import app.money.capitalize
import java.util.Locale

class FirebaseTracker(context: Context) : Tracker {

    /**
     * Gates every tracking call in this class and is changed only by setEnabled; because it starts
     * false, events and properties passed before that call are dropped, not queued.
     */
    private var enabled = false
    /**
     * Taken from the default FirebaseApp when the tracker is constructed, so Firebase must already
     * be initialized by then, or FirebaseApp.getInstance throws.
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
            // Sending the deep link through trackEvent gives it the same enabled check, name
            // lookup and "deep_link_url" parameter as every other event.
            trackEvent(Action2.DeepLink(data.toString()))
        }
    }

    /**
     * Set Firebase user property.
     */
    override fun setUserProperty(userProperty: PermissionState) {
        if (!this.enabled) {
            return
        }

        // This when is an expression with no else branch, so it must cover every PermissionState
        // subtype, and a new subtype needs its own property name here. Values are turned into
        // strings because Firebase user properties take strings; for example, a granted location
        // permission is stored as prop_location_permission = "true".
        val property = when (userProperty) {
            is PermissionState.TimestampState ->
                FirebaseUserProperty(
                    "prop_build_number",
                    userProperty.value.toString()
                )
            is PermissionState.FlagState ->
                FirebaseUserProperty(
                    "prop_has_debug_access",
                    userProperty.value.toString()
                )
            is PermissionState.LocationPermissionState -> {
                // Unknown is reported as its own value instead of being folded into "false".
                val status =
                    when (userProperty.isGranted) {
                        PermissionState.LocationPermissionState.GrantState.True -> "true"
                        PermissionState.LocationPermissionState.GrantState.False -> "false"
                        PermissionState.LocationPermissionState.GrantState.Unknown -> "unknown"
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
    override fun trackEvent(event: Action2) {
        if (!this.enabled) {
            return
        }

        // An event whose toTrackingName returns null is skipped before any bundle is built or
        // anything is logged.
        val name = event.toTrackingName() ?: return

        // Picks event-specific parameters by runtime type. Any type not listed here, even one with
        // a tracking name, is sent with an empty Bundle through the else branch. Enum-like fields
        // are mapped to fixed lowercase snake_case strings, so the reported values do not depend
        // on the Kotlin names.
        val params = when (event) {
            is Action2.Dynamic -> event.params.toBundle()
            is Action.ActionOnboardingSkip -> bundleOf("slide" to event.slide)
            is Action2.ActionPhoneCountrySelected -> bundleOf("country_code" to event.countryCode)
            is Action2.ActionAuthVerifyPhoneFailure -> {
                val reason =
                    when (event.reason) {
                        Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.WrongCode -> "wrong_code"
                        Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.LimitExceed -> "limit_exceeded"
                        Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.Other -> "other"
                    }
                bundleOf("reason" to reason)
            }
            is Action2.ActionAuthVerifyEmailFailure -> {
                val reason =
                    when (event.reason) {
                        Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.WrongCode -> "wrong_code"
                        Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.LimitExceed -> "limit_exceeded"
                        Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.Other -> "other"
                    }
                bundleOf("reason" to reason)
            }
            is Action2.ActionGivenFeedback -> bundleOf(
                "given_feedback_positive" to event.positive,
            )
            is Action2.DeepLink -> bundleOf("deep_link_url" to event.url)
            is Action2.ActionZenvoMexOrder -> {
                // This when is an expression over PackageType, so adding a package type needs a
                // branch here and in the ViewPackagePurchase case below, which builds the same
                // four keys.
                when (event.packageType) {
                    Action2.ActionZenvoMexOrder.PackageType.Discount -> {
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
            is Action2.ActionSelectTipOption -> {
                val tip = event.tip
                // Sends the absolute and percentage fields together with the tip amount, which is
                // converted to a double, and its currency; the ActionTip case below uses the same
                // key set.
                bundleOf(
                    "absolute" to event.absolute,
                    "percentage" to event.percentage,
                    "amount" to tip.amount.toDouble(),
                    "currency" to tip.currency
                )
            }
            is Action2.ActionTip -> {
                val tip = event.tip
                bundleOf(
                    "absolute" to event.absolute,
                    "percentage" to event.percentage,
                    "amount" to tip.amount.toDouble(),
                    "currency" to tip.currency
                )
            }
            is Action.ActionLoyaltyOverviewSelectMission ->
                bundleOf("mission" to event.missionId)
            is Action2.ActionSelectedNavigationOption -> {
                val destination =
                    when (event.option) {
                        Action2.ActionSelectedNavigationOption.NavigationApp.Lazarillo -> "lazarillo"
                        Action2.ActionSelectedNavigationOption.NavigationApp.GoogleMaps -> "google_maps"
                    }
                bundleOf("option" to destination)
            }
            is Action2.BookedTrip -> {
                bundleOf(
                    "amount" to event.amount,
                    "currency" to event.currency
                )
            }
            is Action2.BookedPrebooking -> {
                bundleOf(
                    "amount" to event.amount,
                    "currency" to event.currency
                )
            }
            is Action2.ActionPressedQuavoMexNotification -> {
                val tripState =
                    when (event.tripState) {
                        Action2.ActionPressedQuavoMexNotification.TripState.TripCommitted -> "trip_committed"
                        Action2.ActionPressedQuavoMexNotification.TripState.VehicleFixed -> "vehicle_fixed"
                        Action2.ActionPressedQuavoMexNotification.TripState.DuringRide -> "during_ride"
                        Action2.ActionPressedQuavoMexNotification.TripState.AfterDropOff -> "after_drop_off"
                    }
                val action =
                    when (event.action) {
                        Action2.ActionPressedQuavoMexNotification.StickyAction.Notification -> "notification"
                        Action2.ActionPressedQuavoMexNotification.StickyAction.DriverTipping -> "driver_tipping"
                        // The reported value differs from the enum name: TelvoZo is sent as
                        // "trip_feedback".
                        Action2.ActionPressedQuavoMexNotification.StickyAction.TelvoZo -> "trip_feedback"
                    }
                // Combines both mappings; for example, DuringRide with DriverTipping sends
                // trip_state = "during_ride" and action = "driver_tipping".
                bundleOf(
                    "trip_state" to tripState,
                    "action" to action
                )
            }
            is Action2.ActionAlriRioBannerPressed -> {
                bundleOf("item_id" to event.itemId)
            }
            is Action2.ViewUserGreeting -> {
                val type =
                    when (event.type) {
                        Action2.ViewUserGreeting.Type.Airport -> "airport"
                        Action2.ViewUserGreeting.Type.MehrTheater -> "mehr_theater"
                        Action2.ViewUserGreeting.Type.PhoneVerification -> "phone_verification"
                        Action2.ViewUserGreeting.Type.EmailVerification -> "email_verification"
                    }
                bundleOf("type" to type)
            }
            is Action2.BrivaTor -> {
                bundleOf("active" to event.active)
            }
            is Action2.ViewPackagePurchase -> {
                when (event.packageType) {
                    Action2.ActionZenvoMexOrder.PackageType.Discount -> {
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
            is Action2.LoyaltyRegistration -> {
                bundleOf("shown_fine_print" to event.shownFinePrint)
            }
            else -> bundleOf()
        }

        Logger.log("Send Firebase tracking event: $name, $params")
        // The screen_view logic below runs only after this call, so a view event produces two
        // Firebase events, the named event first and then screen_view.
        this.analytics.logEvent(name, params)

        // For views, set also current screen
        val screenViewKey = event.toTrackingName()
            ?.takeIf { it.startsWith("view_") }
            ?.removePrefix("view_")
            ?.split('_')
            ?.joinToString("") { it.capitalize(Locale.ROOT) }

        // screen_class is the derived key with "View" appended, so a key X is sent as screen_class
        // "XView".
        val screenViewParams =
            screenViewKey?.let {
                bundleOf(
                    "screen_name" to it,
                    "screen_class" to "${it}View"
                )
            }

        if (screenViewParams != null) {
            Logger.log("Send Firebase screen tracking event: $screenViewParams")
            this.analytics.logEvent("screen_view", screenViewParams)
        }
    }

    /**
     * Set Firebase analytics collection enabled and updates internal flag.
     */
    override fun setEnabled(enabled: Boolean) {
        // Collection is also switched on or off in Firebase itself, not only through the local
        // flag that gates this class's methods.
        this.analytics.setAnalyticsCollectionEnabled(enabled)
        this.enabled = enabled
    }
}
