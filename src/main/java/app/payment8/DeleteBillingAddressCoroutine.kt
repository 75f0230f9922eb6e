/*
 * Deletes the billing address held by a BillingAddressViewData through the view model's repository
 * from a suspend call. A successful delete ends here with nothing more to do. On an Error result
 * it logs the failure and posts a DeleteBillingAddress action wrapped in an Event for the screen
 * to react to.
 */
package app.payment8

import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import app.paymentdata.view.BillingAddressViewData

class DeleteBillingAddressCoroutine(
    private val model: PaymentDataViewModel,
    private val viewData: BillingAddressViewData,
) {
    suspend fun run() {
        val billingAddress = viewData.billingAddress

        when (val result = model.billingAddressRepository.deleteBillingAddress(billingAddress)) {
            is DeleteBillingAddressResult.Success -> Unit
            is DeleteBillingAddressResult.Error -> {
                logging.Logger.error("Deleting BillingAddress failed")
                model.actions.value = Event(PaymentDataViewModel.Action.DeleteOrSelectAction.DeleteBillingAddress)
            }
        }
    }
}
