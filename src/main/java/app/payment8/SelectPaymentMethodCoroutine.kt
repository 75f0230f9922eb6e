/*
 * Selects a payment method through the view model's payment methods repository, from a coroutine
 * launched on an item click. Success, AlreadySelected and BusyWithSelectingAlready all end
 * quietly, so repeated taps raise no error. Only Error logs and posts a SelectPaymentMethod action
 * Event for the screen.
 */
package app.payment8

import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.SelectPaymentMethodResult

class SelectPaymentMethodCoroutine(
    private val model: PaymentDataViewModel,
    private val paymentMethod: PaymentMethod,
) {
    suspend fun run() {
        when (val result = model.paymentMethodsRepository.selectPaymentMethod(paymentMethod)) {
            is SelectPaymentMethodResult.Success -> Unit
            is SelectPaymentMethodResult.AlreadySelected -> Unit
            is SelectPaymentMethodResult.BusyWithSelectingAlready -> Unit
            is SelectPaymentMethodResult.Error -> {
                logging.Logger.error("Selecting PaymentMethod failed")
                model.actions.value = Event(PaymentDataViewModel.Action.DeleteOrSelectAction.SelectPaymentMethod)
            }
        }
    }
}
