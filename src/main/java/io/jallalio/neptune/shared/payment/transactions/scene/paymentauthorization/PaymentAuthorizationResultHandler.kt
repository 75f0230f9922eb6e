/*
 * Turns each VerificationState handed to the fragment into an AuthorizePaymentResult posted on the
 * host's view model. The in-progress, canceled and error branches act only when the state is an
 * AuthorizePaymentRequest and ignore any other state. Canceled and error also notify their
 * repositories before posting. A success builds a VerifyAuthorization from the payment id and
 * reply, posts InProgress, and hands the rest of the work to VerifyAuthorizationCoroutine.
 */
package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import app.fragment2.VerifyAuthorizationCoroutine
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization
import io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model.NotifyPaymentError
import io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model.NotifyPaymentInterrupted
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.verification3.VerificationState

class PaymentAuthorizationResultHandler(private val host: PaymentAuthorizationFragment) : (VerificationState) -> Unit {

    /**
     * The view model is read from the host on each call rather than held by this handler.
     */
    override fun invoke(result: VerificationState) {
        val model = host.viewModel
        Logger.debug("onPerformVerificationResult: result = $result")

        when (result) {
            is VerificationState.InProgress -> {
                (result.state as? AuthorizePaymentRequest)?.let { request ->
                    model.postAuthorizeResult(AuthorizePaymentResult.InProgress(request.paymentId))
                }
            }
            is VerificationState.Canceled -> {
                (result.state as? AuthorizePaymentRequest)?.let { request ->
                    model.paymentInterruptionRepository.notifyPaymentInterrupted(NotifyPaymentInterrupted(request.paymentId))
                    // The interruption notice is sent before the Canceled result is posted.
                    model.postAuthorizeResult(AuthorizePaymentResult.Canceled(request.paymentId))
                }
            }
            is VerificationState.Success -> {
                val request = result.state as AuthorizePaymentRequest
                val verifyAuthorization = VerifyAuthorization(request.paymentId, result.reply)
                Logger.debug("verifyAuthorization: request = $request, verifyAuthorization = $verifyAuthorization")
                // InProgress is posted before verification starts, so observers see the payment as
                // pending while the launched work runs.
                model.postAuthorizeResult(AuthorizePaymentResult.InProgress(request.paymentId))
                // Launching in viewModelScope lets invoke return at once, and the work is
                // cancelled if the view model is cleared.
                model.viewModelScope.launch {
                    VerifyAuthorizationCoroutine(model, verifyAuthorization, request)()
                }
            }
            is VerificationState.Error -> {
                (result.state as? AuthorizePaymentRequest)?.let { request ->
                    model.paymentErrorRepository.notifyPaymentError(NotifyPaymentError(request.paymentId))
                    model.postAuthorizeResult(AuthorizePaymentResult.Error(request.paymentId))
                }
            }
        }
    }
}
