/*
 * Turns feature callbacks into navigation actions on the activity's navigation host, so feature
 * screens can request moves without touching the NavController. Every callback is a property built
 * when the navigator is constructed, but the controller is looked up lazily on the first
 * navigation, so the activity's layout must contain the host by then. Some callbacks pick their
 * destination from settings flags at call time, and three navigations use the shared navOptions
 * with slide and fade animations.
 */
package app.navigation2

import android.app.Activity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import app.boarding2.BoardingNavigationActions
import app.callback.VoidCallback
import app.config.SettingsReader
import app.consent.TermsAndConditionsCallback
import app.couponselection.CouponSelectionCallback
import app.feedback.FeedbackFlags
import app.navigation.drawer.NavigateToFeedback
import app.navigation.drawer.NavigateToLegacyFeedback
import app.navigation.drawer.NavigateToPaymentData
import app.navigation.drawer.NavigateToZenvoMex
import app.paymentdata.PaymentModeCallback
import app.paymentselection.PaymentModeSelectCallback
import app.pickupstop.BarrierFreeStopWarningCallback
import pelbevo.PelbeVoAction
import app.scheduling.SchedulingCallback
import app.quavelor.entrypoint.QuaveLorCallback
import app.telvozo.TripSelectCallback
import app.zenvomex.ActionCallback
import customer.flags.CustomerFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode

class TripNavigator(
    private val activity: Activity,
    private val configProvider: SettingsReader
) {

    /**
     * lazy defers findNavController until first use; resolving it in the constructor would fail if
     * the activity's content view were not yet set.
     */
    private val navController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    /**
     * Shared by the payment data and ride preference navigations; the other callbacks navigate
     * without these animation options.
     */
    val navOptions = navOptions {
        anim(AnimationConfigurator)
    }

    val couponSelectionCallback = object : CouponSelectionCallback {
        override fun onCouponSelection() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_couponSelection))
        }
    }

    val termsAndConditionsCallback = object : TermsAndConditionsCallback {
        override fun onConfirm() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_termsAndConditionsConsent))
        }

        // Dismissing the terms leads to one of two marketing permission screens, depending on the
        // experiment variant read at the moment of dismissal.
        override fun onDismiss() {
            when (configProvider.readValue(CustomerFlags.marketingPermissionVariant)) {
                CustomerFlags.MarketingPermissionVariant.VariantA -> {
                    navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_marketingPermissionsConsent))
                }
                CustomerFlags.MarketingPermissionVariant.Control -> {
                    navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_legacyMarketingPermissionsConsent))
                }
            }
        }
    }

    val paymentModeCallback = object : PaymentModeCallback {
        override fun showPaymentData(mode: PaymentDataMode.Select) {
            navController.navigate(
                NavigateToPaymentData(mode),
                navOptions
            )
        }

        // Unlike showPaymentData, this uses the NavigateToPaymentData from app.di and passes no
        // navOptions, so this class adds no animation to the move.
        override fun showPaymentDataDirect(mode: PaymentDataMode.Select) {
            navController.navigate(
                app.di.NavigateToPaymentData(mode)
            )
        }
    }

    val ridePreferenceCallback = object : ActionCallback {
        override fun perform() {
            // Opens ride preferences with the argument true and the shared animations.
            navController.navigate(NavigateToZenvoMex(true), navOptions)
        }
    }

    val prebookingListCallback = object : VoidCallback {
        override fun invoke() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_prebookingList))
        }
    }

    val negativeQuaveLorCallback = QuaveLorCallback {
        navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_negativeQuaveLor))
    }

    val paymentModeSelectCallback = object : PaymentModeSelectCallback {
        override fun onPaymentModeSelected(mode: PaymentDataMode.Select) {
            navController.navigate(NavigateToPaymentData(mode), navOptions)
        }
    }

    val tripSelectCallback = object : TripSelectCallback {
        override fun navigateToFeedback(tripId: String, rating: Boolean) {
            // The feedback flag is read on every call, so switching it takes effect without
            // recreating the navigator; both destinations receive the same trip id and rating.
            if(configProvider.readValue(FeedbackFlags.newFeedbackEnabled)) {
                navController.navigate(NavigateToFeedback(tripId, rating))
            }else{
                navController.navigate(NavigateToLegacyFeedback(tripId, rating))
            }
        }
    }

    val schedulingCallback = object : SchedulingCallback {
        override fun openScheduling() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_scheduling))
        }
    }

    /**
     * Reaches the same coupon selection action as couponSelectionCallback, but through the
     * PelbeVoAction interface.
     */
    val couponSelectionFromHomeCallback = object : PelbeVoAction {
        override fun perform() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_couponSelection))
        }
    }

    val boardingAuthenticationCallback = object : BoardingNavigationActions {
        // navigateBack is handled by navigating to the boarding authentication action, not by
        // popping the back stack.
        override fun navigateBack() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_boardingAuthentication))
        }
    }

    val pickupStopPreviewCallback = object : BarrierFreeStopWarningCallback {
        override fun onAction() {
            navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_pickupStopPreview))
        }
    }
}
