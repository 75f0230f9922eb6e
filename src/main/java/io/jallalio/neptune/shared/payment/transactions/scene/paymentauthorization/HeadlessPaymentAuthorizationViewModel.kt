/*
 * Turns outcomes of the Google Pay prepare step and of payment authorization into ViewEvent values
 * set on the single events LiveData. handlePrepareResult maps each GooglePayState to a
 * PreparePaymentResult. onAuthorizePaymentResult maps each AuthorizePaymentResult either to a
 * final TransactionAuthorizePaymentResult or to a PerformVerification event carrying the
 * verification inquiry. Both paths end in events.value, which PaymentAuthorizationFragment
 * observes and routes through ViewEventDispatcher. Because events is written with setValue, every
 * method here must run on the main thread.
 */
package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.SettingsReader
import app.util.event.Event
import app.googlepay.PaymentGateway
import app.payment.GooglePayState
import app.payment.PrepareGooglePayRequest
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import logging.Logger
import app.payment5.PaymentAuthorizationService
import app.payment5.PaymentErrorNotifier
import app.payment5.PaymentInterruptionNotifier
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult as TransactionAuthorizePaymentResult

class HeadlessPaymentAuthorizationViewModel(
    val configProvider: SettingsReader,
    val googlePayRepository: PaymentGateway,
    val paymentAuthorizationRepository: PaymentAuthorizationService,
    val paymentInterruptionRepository: PaymentInterruptionNotifier,
    val paymentErrorRepository: PaymentErrorNotifier
) : ViewModel() {

    /**
     * Single outbound channel: each ViewEvent is wrapped in Event before being set, and LiveData
     * keeps only the latest value for observers that are not yet active.
     */
    val events = MutableLiveData<Event<ViewEvent>>()

    fun handlePrepareResult(result: GooglePayState) {
        when (result) {
            is GooglePayState.InProgress -> postPrepareResult(PreparePaymentResult.InProgress)
            is GooglePayState.Canceled -> postPrepareResult(PreparePaymentResult.Canceled)
            is GooglePayState.Success -> {
                // A Success whose state is not a PreparePaymentRequest is dropped: the method
                // returns and no prepare result is posted at all.
                val payState = result.state as? PreparePaymentRequest ?: return
                // The token comes from the request's payment method, while externalToken comes
                // from the Google Pay result itself.
                val googlePay = PreparePaymentResult.Success.GooglePay(
                    state = payState.state,
                    token = payState.paymentMethod.token,
                    externalToken = result.externalToken
                )
                postPrepareResult(googlePay)
            }
            is GooglePayState.Error -> postPrepareResult(PreparePaymentResult.Error.PrepareGooglePay)
        }
    }

    fun onAuthorizePaymentResult(request: AuthorizePaymentRequest, result: AuthorizePaymentResult) {
        Logger.log("onAuthorizePaymentResult: result = $result")

        // For example, PaymentAuthorized for paymentId 42 posts Success(42), while both
        // AuthorizationRefused and Error post Error(42); only Error also logs and calls the error
        // notifier.
        when (result) {
            is AuthorizePaymentResult.PaymentAuthorized -> postAuthorizeResult(
                TransactionAuthorizePaymentResult.Success(request.paymentId)
            )
            is AuthorizePaymentResult.VerificationRequired -> {
                val param = result.inquiry
                Logger.log("performVerification: request = $request, inquiry = $param")

                // Verification is not finished here: the original request is packed as state with
                // the inquiry and return URL scheme and sent as a PerformVerification event, which
                // ViewEventDispatcher hands to the verification fragment.
                val verificationRequest = PerformVerificationRequest(
                    state = request,
                    inquiry = param,
                    returnUrlScheme = request.verificationReturnUrlScheme
                )

                events.value = Event(ViewEvent.PerformVerification(verificationRequest))
            }
            is AuthorizePaymentResult.AuthorizationRefused -> {
                postAuthorizeResult(TransactionAuthorizePaymentResult.Error(request.paymentId))
            }
            is AuthorizePaymentResult.Error -> {
                Logger.logError("Failed to authorize payment ${request.paymentId}")
                val notification = NotifyPaymentError(request.paymentId)
                // The error notifier is called before the result is posted, so the notification
                // goes out whether or not an observer is active.
                paymentErrorRepository.notifyPaymentError(notification)
                postAuthorizeResult(TransactionAuthorizePaymentResult.Error(request.paymentId))
            }
        }
    }

    /**
     * ViewEventDispatcher also calls postPrepareResult, feeding card results back into this same
     * channel.
     */
    fun postAuthorizeResult(result: TransactionAuthorizePaymentResult) {
        events.value = Event(ViewEvent.UpdateAuthorizeResult(result))
    }

    fun postPrepareResult(result: PreparePaymentResult) {
        events.value = Event(ViewEvent.UpdatePrepareResult(result))
    }

    /**
     * Events the host acts on: the two Prepare events and PerformVerification start work in child
     * fragments, while the two Update events carry results out to the fragment's LiveData.
     */
    sealed class ViewEvent {
        data class PrepareGooglePay(val request: PrepareGooglePayRequest) : ViewEvent()
        data class PrepareVerification(val request: PrepareVerificationRequest) : ViewEvent()
        data class PerformVerification(val request: PerformVerificationRequest) : ViewEvent()
        data class UpdatePrepareResult(val result: PreparePaymentResult) : ViewEvent()
        data class UpdateAuthorizeResult(val result: TransactionAuthorizePaymentResult) : ViewEvent()
    }
}
