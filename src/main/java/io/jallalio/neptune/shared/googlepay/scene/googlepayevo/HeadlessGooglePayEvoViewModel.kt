/*
 * Mirrors the payment gateway's stream of payment tasks into a replaying shared flow and reports
 * error statuses. Collection starts in init and runs in viewModelScope, so it ends when the view
 * model is cleared.
 */
package io.jallalio.neptune.shared.googlepay.scene.googlepayevo

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.Action2
import app.googlepay.PaymentGateway
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HeadlessGooglePayEvoViewModel(
    val googlePayRepository: PaymentGateway,
    val analyticsHelper: Analytics
) : ViewModel() {

    // Keeps only the latest resolution for late collectors.
    val paymentChannel = MutableSharedFlow<Task<PaymentData>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, so slow collectors do not hold back the
     * gateway flow.
     */
    init {
        googlePayRepository.observeState()
            .onEach { paymentChannel.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The error is tracked in analytics before the status, which may be null, is handed to the
     * gateway.
     */
    fun reportStatus(status: Status?) {
        analyticsHelper.trackEvent(Action2.ActionGooglePayError)

        googlePayRepository.handleStatus(status)
    }
}
