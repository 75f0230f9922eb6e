package app.payment7

import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod

/**
 * The verify step of a PayPal method (its caller: VerificationResultHandler, like
 * CreatePaymentMethodRoutine): the verification reply goes to the repository, and its result is
 * handled as a creation result.
 */
class VerifyPaymentMethodCoroutine(
    private val model: AddPaymentMethodViewModel,
    private val verifyPaymentMethod: VerifyPaymentMethod,
    private val paymentMethod: AdyenPayPal
) {
    suspend operator fun invoke() {
        val result = model.paymentMethodsRepository.verifyPaymentMethod(verifyPaymentMethod)

        AddPaymentMethodViewModel.handleCreatePaymentMethodResult(model, paymentMethod, result)
    }
}
