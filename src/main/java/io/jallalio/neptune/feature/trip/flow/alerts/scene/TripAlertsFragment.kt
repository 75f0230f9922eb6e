/*
 * Hosts the trip alert UI: onCreate observes six action streams on TripAlertsViewModel, hands each
 * event to a handler that shows a dialog or popup, and registers result listeners for eleven of
 * the tags below. A handler shows a dialog under a key, and the listener registered under that
 * same key receives its result. handleArguments is the shared helper for reading an illustration
 * dialog's result bundle.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import app.syreno.IllustrationDialog
import javax.inject.Inject
import app.hilt.fragment.AcknowledgeDeliveryTimeRangeAction
import app.hilt.fragment.AcknowledgePrebookingSuccessListener
import app.hilt.fragment.BundleResultForwarder
import app.hilt.fragment.CancellationResultListener
import app.hilt.fragment.ConfirmAlertsOnResultListener
import app.hilt.fragment.ConfirmAlertsResultListener
import app.hilt.fragment.DismissAlertsOnResultListener
import app.hilt.fragment.DismissAlertsResultListener
import app.hilt.fragment.HiltFragment
import tripalerts.PrebookingExecutionFailureListener
import tripalerts.PrebookingPaymentFailureListener
import app.hilt.fragment.PrebookingResultListener
import app.hilt.fragment.TripRejectionResultListener

/**
 * Each constant is the tag a handler shows its dialog under. For all but
 * TRIP_LOW_PRICE_NOTIFICATION_DIALOG it is also the request key onCreate listens on, so each new
 * dialog needs its own distinct value.
 */
internal const val CUSTOMER_NOT_SHOWN_DIALOG_FREE = "CUSTOMER_NOT_SHOWN_DIALOG_FREE"
internal const val CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL = "CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL"
internal const val CUSTOMER_NOT_SHOWN_DIALOG_BASIC = "CUSTOMER_NOT_SHOWN_DIALOG_BASIC"
internal const val TAG_TRIP_CANCELED_VEHICLE_SERVICE_ABORTION_POPUP =
    "TAG_TRIP_CANCELED_VEHICLE_SERVICE_ABORTION_POPUP"
internal const val TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG = "TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG"
internal const val TAG_PREBOOKING_SUCCESS_DIALOG = "TAG_PREBOOKING_SUCCESS_DIALOG"
internal const val TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG = "TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG"
internal const val TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG = "TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG"
internal const val DELIVERY_TIME_RANGE_UPDATE_DIALOG = "DELIVERY_TIME_RANGE_UPDATE_DIALOG"
internal const val TRIP_REJECTION_AD_HOC_DIALOG = "TRIP_REJECTION_AD_HOC_DIALOG"
internal const val TRIP_REJECTION_PREBOOKED_DIALOG = "TRIP_REJECTION_PREBOOKED_DIALOG"
internal const val TRIP_LOW_PRICE_NOTIFICATION_DIALOG = "TRIP_LOW_PRICE_NOTIFICATION_DIALOG"

class TripAlertsFragment : HiltFragment() {
    /**
     * Scoped to this fragment and created lazily on first access, which here happens in onCreate.
     */
    internal val viewModel: TripAlertsViewModel by viewModels()
    /**
     * Set by injection; reading it earlier throws UninitializedPropertyAccessException.
     * CustomerNotShownHandler uses it to open help-center pages.
     */
    @Inject lateinit var webNavigator: BrowserLauncher

    /**
     * Reads the dialog result from [bundle] and invokes [function] if the positive button
     * was pressed or the dialog was canceled.
     */
    fun handleArguments(bundle: Bundle, function: () -> Unit) {
        // Any other result is ignored, so function runs at most once per call and only for those
        // two outcomes.
        when (IllustrationDialog.IllustrationDialogFactory.getResult(bundle)) {
            is IllustrationDialog.DialogResult.PositiveButtonPressed,
            is IllustrationDialog.DialogResult.Canceled -> function()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself, not its view, is the lifecycle owner, so observers stay until the
        // fragment is destroyed; each event gets a new handler that holds this fragment.
        viewModel.announceVehicleActions.observe(this) { event ->
            event.consume(OrderReviewSuccessHandler(this))
        }
        viewModel.noShowFeeActions.observe(this) { event ->
            event.consume(CustomerNotShownHandler(this))
        }
        viewModel.tripAlertActions.observe(this) { event ->
            event.consume(TripCanceledHandler(this))
        }
        viewModel.prebookingResultActions.observe(this) { event ->
            event.consume(PrebookingResultHandler(this))
        }
        viewModel.deliveryTimeRangeActions.observe(this) { event ->
            event.consume(DeliveryTimeRangeHandler(this))
        }
        viewModel.priceNotificationActions.observe(this) { event ->
            event.consume(LowPriceNotificationHandler(this))
        }

        // Setting listeners in onCreate puts them back in place after the fragment is recreated,
        // so a still-open dialog's result reaches the new instance. Only one listener is kept per
        // key, so a second call replaces the first.
        childFragmentManager.setDialogListener(
            CUSTOMER_NOT_SHOWN_DIALOG_FREE,
            DismissAlertsResultListener(this)
        )
        childFragmentManager.setDialogListener(
            CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL,
            DismissAlertsOnResultListener(this)
        )
        childFragmentManager.setDialogListener(
            CUSTOMER_NOT_SHOWN_DIALOG_BASIC,
            PrebookingResultListener(this)
        )
        childFragmentManager.setDialogListener(
            TAG_TRIP_CANCELED_VEHICLE_SERVICE_ABORTION_POPUP,
            ConfirmAlertsResultListener(this)
        )
        childFragmentManager.setDialogListener(TRIP_PAYMENT_AUTHORIZATION_FAILURE_DIALOG,
            ConfirmAlertsOnResultListener(this)
        )
        childFragmentManager.setDialogListener(TAG_PREBOOKING_SUCCESS_DIALOG,
            AcknowledgePrebookingSuccessListener(this)
        )
        childFragmentManager.setDialogListener(TAG_PREBOOKING_PAYMENT_FAILURE_DIALOG,
            PrebookingPaymentFailureListener(this)
        )
        childFragmentManager.setDialogListener(TAG_PREBOOKING_EXECUTION_FAILURE_DIALOG,
            PrebookingExecutionFailureListener(this)
        )
        childFragmentManager.setDialogListener(DELIVERY_TIME_RANGE_UPDATE_DIALOG,
            AcknowledgeDeliveryTimeRangeAction(this)
        )
        childFragmentManager.setDialogListener(TRIP_REJECTION_AD_HOC_DIALOG,
            TripRejectionResultListener(this)
        )
        childFragmentManager.setDialogListener(TRIP_REJECTION_PREBOOKED_DIALOG,
            CancellationResultListener(this)
        )
    }

    /**
     * This is a member extension, so it can only be called where a TripAlertsFragment is in scope.
     * Inside it, this is the FragmentManager and this@TripAlertsFragment is the fragment.
     */
    fun FragmentManager.setDialogListener(requestKey: String, function: (Bundle) -> Unit) {
        // Results are delivered only while the fragment is at least started; a result set earlier
        // waits until then. function takes just the Bundle and is passed through
        // BundleResultForwarder.
        this.setFragmentResultListener(
            requestKey,
            this@TripAlertsFragment,
            BundleResultForwarder(function))
    }
}
