/*
 * Turns each one-shot view effect from the driver tipping view model into work on the dialog.
 * Payment preparation and verification are forwarded as Event actions to the headless CalveVio
 * view model, which is reached through the dialog's headlessCalveVioFragment. Payment-step
 * failures become error popups, trip-status effects close the dialog and show a success popup on
 * the activity, and DismissDialog just closes it. The handler keeps no state of its own. The
 * trip-status branch calls requireActivity, which throws if the dialog is no longer attached.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest
import app.util.event.Event
import app.payment.PaymentPurpose
import app.payment.PrepareGooglePayRequest
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioViewModel
import app.tipping.payment.PrepareCalveVioState
import app.payment.selection.PaymentMethodSelection
import app.popup3.showPopup
import app.util.android.PopupHelper.showSuccessPopup

internal class DriverTippingEffectHandler(
    private val fragment: DriverTippingDialog
) : (DriverTippingViewModel.ViewEffect) -> Unit {

    /**
     * Each branch reads the headless view model from the fragment at call time rather than caching
     * it, so a replaced child fragment is picked up.
     */
    override fun invoke(viewEffect: DriverTippingViewModel.ViewEffect) {
        when (viewEffect) {
            is DriverTippingViewModel.ViewEffect.PrepareCalveVio -> {
                val request = viewEffect.request
                val viewModel = fragment.headlessCalveVioFragment.viewModel
                // Card and Google Pay need a preparation round trip, so they are sent as actions
                // wrapped in Event for one-time consumption. PayPal and pending PayPal skip that
                // step and post a result directly. A pending PayPal method is reported as Error,
                // which PrepareCalveVioResultHandler turns into the VerifyPayment popup. Any other
                // method type is ignored, which leaves tipAction unchanged.
                when (val paymentMethod = request.paymentMethod) {
                    is CardPaymentMethod ->
                        viewModel.actions.value = Event(
                            HeadlessCalveVioViewModel.Action.PrepareVerification(
                                PrepareVerificationRequest(
                                    request,
                                    PrepareVerificationRequest.VerificationType.PayWithCard,
                                    request.verificationReturnUrlScheme
                                )
                            )
                        )

                    is GooglePayPaymentMethod ->
                        viewModel.actions.value = Event(
                            HeadlessCalveVioViewModel.Action.PrepareGooglePay(
                                PrepareGooglePayRequest(
                                    request,
                                    request.money,
                                    PaymentPurpose.CalveVio
                                )
                            )
                        )

                    // PayPal needs no preparation step, the selection is reported as prepared right away
                    is PayPalPaymentMethod ->
                        viewModel.postPrepareResult(
                            PrepareCalveVioState.Success(
                                request.state,
                                PaymentMethodSelection(paymentMethod.token)
                            )
                        )

                    is PendingPayPalPaymentMethod ->
                        viewModel.postPrepareResult(PrepareCalveVioState.Error)

                    else -> {}
                }
            }

            is DriverTippingViewModel.ViewEffect.VerifyCalveVio -> {
                val request = viewEffect.request
                val viewModel = fragment.headlessCalveVioFragment.viewModel
                // Verification has no per-method branch: every VerifyCalveVio request becomes one
                // PerformVerification action built from the request, its inquiry and its return
                // URL scheme.
                viewModel.actions.value = Event(
                    HeadlessCalveVioViewModel.Action.PerformVerification(
                        PerformVerificationRequest(
                            request,
                            request.inquiry,
                            request.verificationReturnUrlScheme
                        )
                    )
                )
            }

            is DriverTippingViewModel.ViewEffect.PaymentStep -> {
                // Each payment-step failure maps to its own title and description strings.
                // dismissTippingCoroutine emits Unknown when a dismissal fails. VerifyPayment
                // comes from failed preparation or failed verification.
                when (viewEffect) {
                    is DriverTippingViewModel.ViewEffect.PaymentStep.TipPayment ->
                        fragment.showPopup(
                            R.string.driverTippingDialog_error_payment_title,
                            R.string.driverTippingDialog_error_payment_description
                        )

                    is DriverTippingViewModel.ViewEffect.PaymentStep.VerifyPayment ->
                        fragment.showPopup(
                            R.string.driverTippingDialog_error_paymentVerification_title,
                            R.string.driverTippingDialog_error_paymentVerification_description
                        )

                    is DriverTippingViewModel.ViewEffect.PaymentStep.Unknown ->
                        fragment.showPopup(
                            R.string.driverTippingDialog_error_unknown_title,
                            R.string.driverTippingDialog_error_unknown_description
                        )
                }
            }

            is DriverTippingViewModel.ViewEffect.TripStatus -> {
                // The dialog is dismissed before the success popup, and the popup is attached to
                // the hosting activity rather than to the dialog. TripKeeping shows only a title,
                // while TripClosing also adds a description.
                fragment.dismiss()
                when (viewEffect) {
                    is DriverTippingViewModel.ViewEffect.TripStatus.TripKeeping ->
                        fragment.requireActivity().showSuccessPopup(
                            R.string.driverTippingDialog_success_tripKeeping_title
                        )

                    is DriverTippingViewModel.ViewEffect.TripStatus.TripClosing ->
                        fragment.requireActivity().showSuccessPopup(
                            R.string.driverTippingDialog_success_tripClosing_title,
                            R.string.driverTippingDialog_success_tripClosing_description
                        )
                }
            }

            is DriverTippingViewModel.ViewEffect.DismissDialog -> fragment.dismiss()
        }
    }
}
