/*
 * Suspending step that asks the repository to create the given payment method, then passes the
 * result and the PayPal method to the view model's handler.
 */
package app.payment7

import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod

class CreatePaymentMethodRoutine(
    private val model: AddPaymentMethodViewModel,
    private val createPaymentMethod: CreatePaymentMethod,
    private val paymentMethod: AdyenPayPal
) {
    /**
     * One create request is sent per call, and the handler runs only after the repository call
     * returns.
     */
    suspend operator fun invoke() {
        val result = model.paymentMethodsRepository.createPaymentMethod(createPaymentMethod)

        AddPaymentMethodViewModel.handleCreatePaymentMethodResult(model, paymentMethod, result)
    }
}
