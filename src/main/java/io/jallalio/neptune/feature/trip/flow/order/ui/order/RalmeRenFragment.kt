/*
 * Runs the trip order screen: it binds RalmeRenViewModel to a data-bound layout and links it to
 * two child fragments, a payment method selector from the layout and a headless payment-initiation
 * fragment added in code. An InitiatePayment event from the view model's eventLiveData starts
 * payment on the headless fragment's view model in a way chosen by the payment method type. That
 * fragment's resultEvents come back here. They can start the order coroutine in the view model's
 * scope, reset offer state, re-request an ad-hoc trip, or post an error event that returns through
 * eventLiveData as a popup. The headless fragment is attached in onCreate, so it already exists
 * when onViewCreated subscribes to its results.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.order

import app.payment.verification3.PrepareVerificationRequest
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import app.animation.addFragment
import app.animation.applyPaddingInsets
import app.animation.doOnApplyWindowInsets
import app.animation.observeWithLifecycle
import app.animation.showDialogIfMissing
import extensions.viewBinding
import app.payment.PaymentPurpose
import app.payment.PrepareGooglePayRequest
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.databinding.RalmeRenFragmentBinding
import app.booking.state.OrderTripState
import app.payment.selection.PaymentMethodSelection
import app.ralmeRen.ErrorPopupVisibility
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentResult
import io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel
import io.jallalio.neptune.feature.trip.payment.scene.initiation.TripPaymentInitiationFragment
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import kotlinx.coroutines.launch
import kotlin.reflect.full.createInstance
import logging.Logger
import app.util.android.PopupHelper.showErrorPopup
import trip.activedialog.ActiveTripDialog
import ralmeren.RalmeRenBaseFragment

class RalmeRenFragment : RalmeRenBaseFragment() {

    /**
     * Set in onViewCreated from the layout's container; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethodSelectionFragment: PaymentMethodSelectionFragment
    /**
     * Set in onCreate, which runs before onViewCreated, so every observer below can use it.
     */
    private lateinit var headlessTripPaymentInitiationFragment: TripPaymentInitiationFragment

    /**
     * The view model is scoped to this fragment. The headless child reaches its state only through
     * the calls this fragment makes.
     */
    private val ralmeRenViewModelDelegate by viewModels<RalmeRenViewModel>()
    private val binding: RalmeRenFragmentBinding by viewBinding(RalmeRenFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuse the headless payment fragment if it was already added, otherwise add a new one
        val fragmentClass = TripPaymentInitiationFragment::class
        // The tag is the class's JVM name, so a lookup after recreation matches the tag used when
        // the fragment was added.
        val tag = fragmentClass.java.name
        // After recreation the child fragment manager restores fragments it already holds. Adding
        // a second one would create a duplicate with its own view model, and its results would not
        // reach this screen.
        var fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Kotlin reflection's createInstance needs a constructor with no arguments or only
            // optional ones, and throws otherwise.
            fragment = fragmentClass.createInstance()
            childFragmentManager.addFragment(fragment, tag)
        }
        // The cast holds because this tag is only ever registered with this class here.
        headlessTripPaymentInitiationFragment = fragment as TripPaymentInitiationFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = ralmeRenViewModelDelegate

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast throws if the container with this id holds any other fragment type.
        paymentMethodSelectionFragment = childFragmentManager.findFragmentById(
            R.id.paymentMethodSelection
        ) as PaymentMethodSelectionFragment

        // The payment method selection is disabled while ordering
        this.ralmeRenViewModelDelegate.priceStateLiveData
            .distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner) { priceState ->
                Logger.log("ViewState changed to $priceState")
                // Only Ordering and WaitingForZenteVan lock the selector; every other PriceState
                // enables it.
                val isSelectionEnabled = when (priceState) {
                    is RalmeRenViewModel.PriceState.Ordering,
                    is RalmeRenViewModel.PriceState.WaitingForZenteVan,
                    -> false
                    else -> true
                }

                paymentMethodSelectionFragment.setRootEnabled(isSelectionEnabled)
            }

        ralmeRenViewModelDelegate.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.consume { viewAction ->
                Logger.log("ViewAction fired $viewAction")

                // Handled inside consume, which wraps each action in an Event.
                when (viewAction) {
                    is RalmeRenViewModel.Event.InitiatePayment -> {
                        val request = viewAction.request
                        val paymentViewModel = headlessTripPaymentInitiationFragment.viewModel
                        val paymentMethod = request.tripPaymentData.paymentMethod
                        // A request without a payment method skips the branching by type and goes
                        // to initiatePayment with a null selection.
                        if (paymentMethod != null) {
                            val actions = paymentViewModel.events
                            // Card and Google Pay do not start payment directly; they post a
                            // UiAction so the headless fragment can run verification or Google Pay
                            // preparation first. A PayPal method with a token starts payment at
                            // once. A pending PayPal method is reported as a PreparePayPal error
                            // result, which the Error branch below maps to PreparePayPalFailed.
                            // Any other type does nothing.
                            when (paymentMethod) {
                                is CardPaymentMethod -> {
                                    val checkoutRequest = PrepareVerificationRequest(
                                        request,
                                        PrepareVerificationRequest.VerificationType.PayWithCard,
                                        "moia-trip-payment-adyencheckout",
                                    )
                                    // postValue can be called from any thread but delivers later
                                    // on the main thread; if several values are posted before
                                    // that, only the last one is seen.
                                    actions.postValue(
                                        Event(HeadlessTripPaymentInitiationViewModel.UiAction.PrepareVerification(checkoutRequest))
                                    )
                                }
                                is GooglePayPaymentMethod -> {
                                    // Google Pay is prepared with the trip's effectivePrice as the
                                    // amount to charge.
                                    val googlePayRequest = PrepareGooglePayRequest(
                                        request,
                                        request.tripPaymentData.effectivePrice,
                                        PaymentPurpose.TripPayment,
                                    )
                                    actions.postValue(
                                        Event(HeadlessTripPaymentInitiationViewModel.UiAction.PrepareGooglePay(googlePayRequest))
                                    )
                                }
                                is PayPalPaymentMethod -> {
                                    paymentViewModel.initiatePayment(request, PaymentMethodSelection(paymentMethod.token))
                                }
                                is PendingPayPalPaymentMethod -> {
                                    paymentViewModel.updateResult(InitiateTripPaymentResult.Error.PreparePayPal)
                                }
                                else -> Unit
                            }
                        } else {
                            paymentViewModel.initiatePayment(request, null)
                        }
                    }
                    is RalmeRenViewModel.Event.PreparePayPalFailed -> {
                        // Payment failures use a popup that cannot be cancelled, while offer and
                        // order errors below can be cancelled.
                        showErrorDialog(
                            titleResId = R.string.zalroNor_error_order_payPal_title,
                            cancelable = false,
                            descriptionResId = R.string.zalroNor_error_order_payPal_description
                        )
                    }
                    is RalmeRenViewModel.Event.InitiatePaymentFailed -> {
                        showErrorDialog(
                            titleResId = R.string.zalroNor_error_order_payment_title,
                            cancelable = false,
                            descriptionResId = R.string.zalroNor_error_order_payment_description
                        )
                    }
                    is RalmeRenViewModel.Event.ShowActiveTrip -> {
                        // Keyed by ACTIVE_TRIP_DIALOG, so repeated ShowActiveTrip events do not
                        // stack dialogs.
                        showDialogIfMissing(ACTIVE_TRIP_DIALOG) { ActiveTripDialog() }
                    }
                    is RalmeRenViewModel.Event.OfferError -> showErrorDialog(
                        titleResId = viewAction.titleResId,
                        cancelable = true,
                        descriptionResId = viewAction.descriptionResId,
                    )
                    is RalmeRenViewModel.Event.OrderError -> showErrorDialog(
                        titleResId = viewAction.titleResId,
                        cancelable = true,
                        descriptionResId = viewAction.descriptionResId,
                    )
                }
            }
        }

        // Results of payment initiation, whichever path above started it.
        headlessTripPaymentInitiationFragment.resultEvents.observe(viewLifecycleOwner) { event ->
            event.consume { tripPaymentResult ->
                when {
                    tripPaymentResult is InitiateTripPaymentResult.InProgress -> {
                        // Marks the offer as ordering while payment is still running, before any
                        // Success arrives.
                        ralmeRenViewModelDelegate.offerStateFlow.value =
                            RalmeRenViewModel.OrderState.OrderInProgress
                    }
                    tripPaymentResult is InitiateTripPaymentResult.Canceled -> {
                        // A cancelled payment needs a fresh trip request for an ad-hoc trip, but
                        // only a reset to Idle for a prebooked one.
                        when (ralmeRenViewModelDelegate.requestTripInfoFlow.value) {
                            is RequestTripInfo.AdHoc -> {
                                Logger.log("Re-request trip due to initiate payment canceled")
                                ralmeRenViewModelDelegate.requestTrip()
                            }
                            is RequestTripInfo.Prebooked -> {
                                ralmeRenViewModelDelegate.offerStateFlow.value =
                                    RalmeRenViewModel.OrderState.Idle
                            }
                            // Without trip info there is nothing to reset
                            null -> {
                            }
                        }
                    }
                    tripPaymentResult is InitiateTripPaymentResult.Success -> {
                        // Success is expected to carry an OrderTripState; any other state makes
                        // this cast throw ClassCastException.
                        val initiateTripResult = tripPaymentResult.state as OrderTripState
                        Logger.log("Order trip in progress, isPrebookedOrder = ${initiateTripResult.isPrebooking}")

                        // Only ad-hoc orders store the trip ID in requestResult; prebooked orders
                        // leave it unchanged.
                        if (!initiateTripResult.isPrebooking) {
                            ralmeRenViewModelDelegate.requestResult =
                                initiateTripResult.tripRequest.tripId
                        }

                        ralmeRenViewModelDelegate.offerStateFlow.value =
                            RalmeRenViewModel.OrderState.OrderInProgress
                        // Cancel any outstanding order job before starting a new one
                        ralmeRenViewModelDelegate.orderJob?.cancel()
                        // The job is kept so a later Success can cancel it. It runs in
                        // viewModelScope, so it keeps going after this view is destroyed, until
                        // the view model is cleared.
                        ralmeRenViewModelDelegate.orderJob =
                            ralmeRenViewModelDelegate.viewModelScope.launch {
                                ralmeRenViewModelDelegate.orderTrip(initiateTripResult)
                            }
                    }
                    tripPaymentResult is InitiateTripPaymentResult.Error -> {
                        // The when has no else branch, so these three cases cover Error.
                        // PrepareGooglePay maps to null: no popup is shown, but the reset below
                        // still runs.
                        val errorEvent = when (tripPaymentResult) {
                            is InitiateTripPaymentResult.Error.PrepareGooglePay -> {
                                null
                            }
                            is InitiateTripPaymentResult.Error.PreparePayPal -> {
                                RalmeRenViewModel.Event.PreparePayPalFailed
                            }
                            is InitiateTripPaymentResult.Error.Unknown -> {
                                RalmeRenViewModel.Event.InitiatePaymentFailed
                            }
                        }

                        if (errorEvent != null) {
                            // The error goes back into the eventLiveData observed above, which
                            // shows the matching popup once the value is dispatched.
                            ralmeRenViewModelDelegate.eventLiveData.postValue(Event(errorEvent))
                        }

                        // Ends the same way as Canceled, so the user can try again whether or not
                        // a popup was shown.
                        when (ralmeRenViewModelDelegate.requestTripInfoFlow.value) {
                            is RequestTripInfo.AdHoc -> {
                                Logger.log("Re-request trip due to initiate payment failed")
                                ralmeRenViewModelDelegate.requestTrip()
                            }
                            is RequestTripInfo.Prebooked -> {
                                ralmeRenViewModelDelegate.offerStateFlow.value =
                                    RalmeRenViewModel.OrderState.Idle
                            }
                            // Without trip info there is nothing to reset
                            null -> {
                            }
                        }
                    }
                }
            }
        }

        binding.ralmeRenRoot.doOnApplyWindowInsets {
            // Pads the root by the window insets so content stays clear of the system bars.
            applyPaddingInsets(it, true)
        }
    }

    private fun showErrorDialog(
        @StringRes titleResId: Int,
        cancelable: Boolean,
        @StringRes descriptionResId: Int,
    ) {
        // 0 is never a valid Android resource ID, so if either ID is 0 no popup is shown. For
        // example, an OfferError with descriptionResId 0 is silently ignored.
        if (titleResId != 0 && descriptionResId != 0) {
            requireActivity().showErrorPopup(titleResId, descriptionResId, ErrorPopupVisibility(cancelable))
        }
    }

    companion object {
        /**
         * Fragment tag that showDialogIfMissing uses to find an active-trip dialog already on
         * screen.
         */
        private const val ACTIVE_TRIP_DIALOG = "ACTIVE_TRIP_DIALOG"
    }
}
