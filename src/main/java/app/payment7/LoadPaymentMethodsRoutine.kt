/*
 * Starts loading payment options by checking Google Pay once and then collecting the repository
 * flow through LoadPaymentMethodsCollector.
 */
package app.payment7

import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadPaymentMethodsRoutine(
    private val model: AddPaymentMethodViewModel
) {

   suspend operator fun invoke() {
        val googlePayAvailable = model.googlePayRepository.isAvailable()
        val flow = model.paymentMethodsRepository.client

        // launchIn returns at once, so collection outlives invoke and stops when the view model
        // scope ends.
        flow.onEach(LoadPaymentMethodsCollector(model, googlePayAvailable)::emit)
            .launchIn(model.viewModelScope)
    }
}
