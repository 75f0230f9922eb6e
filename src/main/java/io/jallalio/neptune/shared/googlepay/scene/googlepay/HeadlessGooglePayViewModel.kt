/*
 * Turns a Google Pay outcome into a GooglePayState and publishes it to observers as a one-shot
 * Event. A caller sets prepareRequest before paying, and handlePaymentData or onError then posts a
 * result. Each call to postResult in this class passes true, so a prepared request is cleared as
 * soon as its result is posted. A success pairs the request's state with the token that the
 * gateway resolves from the payment data.
 */
package io.jallalio.neptune.shared.googlepay.scene.googlepay

import analytics.Analytics
import app.action2.Action2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.Status
import app.util.event.Event
import app.payment.GooglePayState
import app.payment.PrepareGooglePayRequest
import app.googlepay.PaymentGateway
import kotlinx.coroutines.launch
import logging.Logger
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

open class HeadlessGooglePayViewModel(
    val googlePayRepository: PaymentGateway,
    val analyticsHelper: Analytics
) : ViewModel() {

    var prepareRequest: PrepareGooglePayRequest? = null

    sealed class Action {
        data class UpdatePrepareResult(val result: GooglePayState) : Action()
        data class ResolveTask(val task: Task<PaymentData>) : Action()
    }

    val resultLiveData: MutableLiveData<Event<Action>> = MutableLiveData()

    fun onError(status: Status) {
        analyticsHelper.trackEvent(Action2.ActionGooglePayError)
        Logger.error("Google Pay task error with status = $status")
        postResult(GooglePayState.Error, true)
    }

    fun handlePaymentData(paymentData: PaymentData?) {
        // A local copy keeps the coroutine below on this request even if prepareRequest is cleared
        // or replaced before the token is resolved.
        val request = prepareRequest

        if (request == null) {
            Logger.error("PrepareGooglePayRequest missing")
            postResult(GooglePayState.Error, true)
            return
        }

        if (paymentData == null) {
            Logger.error("Google Pay missing payment data")
            postResult(GooglePayState.Error, true)
            return
        }

        viewModelScope.launch {
            // The gateway's reference is nullable (PaymentGateway: callers handle data without one).
            val externalToken = googlePayRepository.resolveReference(paymentData)
                ?: return@launch postResult(GooglePayState.Error, true)

            Logger.debug("Received Google Pay external token")

            postResult(GooglePayState.Success(request.state, externalToken), true)
        }
    }

    fun postResult(result: GooglePayState, clearRequest: Boolean) {
        // Assigning value directly needs the main thread; the call from the coroutine meets this
        // because viewModelScope dispatches on the main dispatcher.
        resultLiveData.value = Event(Action.UpdatePrepareResult(result))

        if (clearRequest) {
            prepareRequest = null
        }

        Logger.debug("Update result to %s", result)
    }
}
