/*
 * Adapts billing-address deletion to a plain function type: each call launches a coroutine in the
 * view model's scope that runs the deletion.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import androidx.lifecycle.viewModelScope
import app.paymentdata.view.BillingAddressViewData
import kotlinx.coroutines.launch
import app.payment8.DeleteBillingAddressCoroutine

class DeleteBillingAddressFunction(
    private val model: PaymentDataViewModel
) : (BillingAddressViewData) -> Unit {

    override fun invoke(viewData: BillingAddressViewData) {
        // viewModelScope cancels this work when the view model is cleared.
        model.viewModelScope.launch { app.payment8.DeleteBillingAddressCoroutine(model, viewData).run() }
    }
}
