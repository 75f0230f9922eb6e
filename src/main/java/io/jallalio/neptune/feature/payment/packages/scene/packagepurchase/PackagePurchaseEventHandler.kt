/*
 * Turns each view effect from the package purchase view model into an action on the hosting dialog
 * fragment. Payment preparation and authorization are handed to the fragment's embedded headless
 * payment authorization view model. The remaining effects store a result and dismiss the fragment,
 * or show a popup or the authorization failure dialog. Preparation branches on the payment
 * method's type, and authorization posts an in-progress result before its coroutine starts.
 */
package io.jallalio.neptune.feature.payment.packages.scene.packagepurchase

import app.fragment2.AuthorizePaymentCoroutine
import app.fragment2.PreparePaymentCoroutine
import app.util.event.Event
import app.bottomsheet.AuthorizationFailureDialogProvider
import app.animation.showDialogIfMissing
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.payment.PaymentPurpose
import app.payment.PrepareGooglePayRequest
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import logging.Logger
import payment.settings.PaymentFlags
import app.popup3.showPopup
import app.payment.verification3.PrepareVerificationRequest

/**
 * Implements the function type from ViewEffect to Unit, so an instance can be passed wherever a
 * plain effect-handling lambda is expected.
 */
internal class PackagePurchaseEventHandler(private val fragment: PackagePurchaseDialogFragment) :
    (PackagePurchaseViewModel.ViewEffect) -> Unit {

    override fun invoke(effect: PackagePurchaseViewModel.ViewEffect) {
        when (effect) {
            is PackagePurchaseViewModel.ViewEffect.PreparePayment -> {
                // Inside this scope, events, configProvider, viewModelScope and the post methods
                // all belong to the authorization view model, and this@with passes that same view
                // model on.
                with(fragment.paymentAuthorizationFragment.viewModel) {
                    val paymentMethod = effect.request.paymentMethod
                    // The type checks run in order, and a payment method of none of the four
                    // checked types leaves the effect with no action and no posted result.
                    if (paymentMethod is CardPaymentMethod) {
                        val request = PrepareVerificationRequest(
                            effect.request,
                            PrepareVerificationRequest.VerificationType.PayWithCard,
                            effect.request.verificationReturnUrlScheme
                        )
                        // Card payments are not prepared here; the request goes out as a
                        // PayWithCard verification event carrying the request's return URL scheme.
                        events.value = Event(
                            HeadlessPaymentAuthorizationViewModel.ViewEvent.PrepareVerification(
                                request
                            )
                        )
                    } else if (paymentMethod is GooglePayPaymentMethod) {
                        // This request is built before the flag check but is only used on the
                        // event path below.
                        val googlePayRequest = PrepareGooglePayRequest(
                            effect.request,
                            effect.request.money,
                            PaymentPurpose.TripPayment,
                        )

                        // When the flag is on, PreparePaymentCoroutine runs in viewModelScope, so
                        // it is cancelled when the view model is cleared; when off, a
                        // PrepareGooglePay event is posted instead.
                        if (configProvider.readValue(PaymentFlags.newPaymentFlow)) {
                            viewModelScope.launch { PreparePaymentCoroutine(effect.request, this@with)() }
                        } else {
                            events.value = Event(
                                HeadlessPaymentAuthorizationViewModel.ViewEvent.PrepareGooglePay(
                                    googlePayRequest
                                )
                            )
                        }
                    } else if (paymentMethod is PayPalPaymentMethod) {
                        // PayPal needs no separate preparation step, so success is posted at once
                        // with the request state and the method's stored token.
                        postPrepareResult(
                            PreparePaymentResult.Success.PayPal(
                                effect.request.state,
                                paymentMethod.token
                            )
                        )
                    } else if (paymentMethod is PendingPayPalPaymentMethod) {
                        // A pending PayPal method cannot be prepared and is reported as an unknown
                        // preparation error.
                        postPrepareResult(PreparePaymentResult.Error.Unknown)
                    }
                }
            }
            is PackagePurchaseViewModel.ViewEffect.AuthorizePayment -> {
                with(fragment.paymentAuthorizationFragment.viewModel) {
                    val request = effect.request
                    // Every field except the payment id comes from the earlier prepare result, so
                    // this effect depends on a completed preparation.
                    val authorizePayment = AuthorizePayment(
                        request.paymentId,
                        request.prepareResult.token,
                        request.prepareResult.externalToken,
                        request.prepareResult.verificationCapability
                    )

                    Logger.debug("authorizePayment: paymentId = ${request.paymentId}")

                    // InProgress is posted before the coroutine starts, so observers see the
                    // payment as in progress before any outcome arrives.
                    postAuthorizeResult(AuthorizePaymentResult.InProgress(request.paymentId))

                    // mask 3: context and start keep their defaults
                    viewModelScope.launch {
                        // The coroutine gets the view model, the built AuthorizePayment and the
                        // original request.
                        AuthorizePaymentCoroutine(
                            this@with,
                            authorizePayment,
                            request,
                        )()
                    }
                }
            }
            is PackagePurchaseViewModel.ViewEffect.DismissDialog -> {
                // The result is set on the fragment before dismiss() is called.
                fragment.result = effect.result
                fragment.dismiss()
            }
            is PackagePurchaseViewModel.ViewEffect.ShowOrderCanceled -> {
                // The canceled message has only a title, while the general error below also has a
                // description.
                fragment.showPopup(R.string.zenvoMex_order_canceled_title)
            }
            is PackagePurchaseViewModel.ViewEffect.ShowOrderError -> {
                fragment.showPopup(
                    R.string.zenvoMex_order_generalError_title,
                    R.string.zenvoMex_order_generalError_description
                )
            }
            is PackagePurchaseViewModel.ViewEffect.ShowPaymentAuthorizationError -> {
                // This tag names the failure dialog for showDialogIfMissing, which receives a
                // provider rather than a built dialog.
                fragment.showDialogIfMissing(
                    "PAYMENT_AUTHORIZATION_FAILURE_DIALOG",
                    AuthorizationFailureDialogProvider
                )
            }
        }
    }

}
