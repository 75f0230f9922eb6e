/*
 * Drives one Google Pay attempt from a fragment: startPayment stores the request on the view
 * model, posts an in-progress state, then asks the repository for a payment task inside the view
 * model's scope. A returned task is sent as a ResolveTask event through resultLiveData, and a null
 * one posts an error. The events reach ResultHandler through the observer set up in onCreate. The
 * outcome of the resolution comes back through resolutionLauncher and is routed by result code
 * into the view model.
 */
package io.jallalio.neptune.shared.googlepay.scene.googlepay

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action2.Action2
import app.activity.BaseFragment
import app.payment.GooglePayState
import app.payment.PrepareGooglePayRequest
import app.util.event.Event
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.launch

class HeadlessGooglePayFragment : BaseFragment() {
    internal val viewModel by viewModels<HeadlessGooglePayViewModel>()
    internal val viewModelEvents = MutableLiveData<Event<GooglePayState>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner, so events reach ResultHandler only while it is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.resultLiveData.observe(this) {
            it.consume(ResultHandler(this))
        }
    }

    fun startPayment(request: PrepareGooglePayRequest) {
        viewModel.apply {
            prepareRequest = request

            postResult(GooglePayState.InProgress, false)

            viewModelScope.launch {
                // A null task from requestPayment falls through the elvis and posts an error
                // state.
                googlePayRepository.requestPayment(request.money, request.useFor)?.let {
                    resultLiveData.value = Event(HeadlessGooglePayViewModel.Action.ResolveTask(it))
                } ?: postResult(GooglePayState.Error, true)
            }
        }
    }

    /**
     * Registration runs as a property initializer, so it happens while the fragment is being
     * constructed, before it is created, which the Activity Result API requires.
     */
    internal val resolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::onResolvePaymentResult)

    private fun onResolvePaymentResult(result: ActivityResult) {
        val data = result.data

        // Result codes other than these three are ignored, and no state is posted for them.
        when (result.resultCode) {
            // Missing intent data passes null to handlePaymentData.
            Activity.RESULT_OK -> viewModel.handlePaymentData(data?.let(PaymentData::getFromIntent))
            Activity.RESULT_CANCELED -> {
                viewModel.analyticsHelper.trackEvent(Action2.ActionGooglePayCancel)
                viewModel.postResult(GooglePayState.Canceled, true)
            }
            AutoResolveHelper.RESULT_ERROR -> {
                viewModel.onError(AutoResolveHelper.getStatusFromIntent(data))
            }
        }
    }
}
