/*
 * Asks the billing address repository to select an address, or to select none when the address is
 * null. Success, an already selected address and a selection already in progress are all treated
 * as nothing to do. Only Error is logged and reported to the screen through a SelectBillingAddress
 * action Event.
 */
package app.payment8

import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectBillingAddressResult

class SelectBillingAddressCoroutine(
    private val model: PaymentDataViewModel,
    private val billingAddress: BillingAddress?,
) {
    suspend fun run() {
        when (val result = model.billingAddressRepository.selectBillingAddress(billingAddress)) {
            is SelectBillingAddressResult.Success -> Unit
            is SelectBillingAddressResult.AlreadySelected -> Unit
            is SelectBillingAddressResult.BusyWithSelectingAlready -> Unit
            is SelectBillingAddressResult.Error -> {
                logging.Logger.error("Selecting BillingAddress failed")
                model.actions.value = Event(PaymentDataViewModel.Action.DeleteOrSelectAction.SelectBillingAddress)
            }
        }
    }
}
