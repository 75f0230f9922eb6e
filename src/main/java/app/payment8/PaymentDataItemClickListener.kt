/*
 * Sends clicks on the payment data list to view-model work, choosing by item type and by whether
 * the view model is in editing mode. The add items post navigation actions as Events.
 * Payment-method and billing-address items are either edited or deleted, or they are selected.
 * Selection runs as a coroutine in viewModelScope, so it continues after the click handler returns
 * and is tied to the view model's lifetime.
 */
package app.payment8

import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import timber.log.Timber
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel
import kotlinx.coroutines.launch
import app.paymentdata.view.AddBillingAddressItem
import app.paymentdata.view.AddPaymentMethodItem
import app.paymentdata.view.BillingAddressItem
import app.paymentdata.view.NoBillingAddressItem
import app.paymentdata.view.PaymentMethodItem

class PaymentDataItemClickListener(
    private val fragment: PaymentDataFragment,
) : OnItemClickListener {
    /**
     * Only the five item types below react. Any other Item is ignored.
     */
    override fun onItemClick(item: Item<*>, view: View) {
        when (item) {
            is AddPaymentMethodItem -> {
                fragment.viewModel.actions.value = Event(PaymentDataViewModel.Action.AddPaymentMethod)
            }
            is PaymentMethodItem -> {
                val model = fragment.viewModel
                val viewData = item.viewData
                // In editing mode a payment method is deleted only when isLoaded is true;
                // otherwise the click does nothing.
                if (model.isEditing) {
                    if (model.isLoaded) {
                        model.deletePaymentMethod(viewData)
                    }
                } else {
                    val paymentMethod = viewData.paymentMethod
                    // Quick repeated clicks each launch their own coroutine;
                    // SelectPaymentMethodCoroutine treats BusyWithSelectingAlready as nothing to
                    // do.
                    model.viewModelScope.launch {
                        SelectPaymentMethodCoroutine(model, paymentMethod).run()
                    }
                }
            }
            is AddBillingAddressItem -> {
                fragment.viewModel.actions.value = Event(PaymentDataViewModel.Action.AddBillingAddress)
            }
            is NoBillingAddressItem -> {
                val model = fragment.viewModel
                if (model.isEditing) {
                    // In editing mode this item has nothing to edit, so the click is only logged.
                    Timber.d("NoBillingAddress clicked in editing mode")
                } else {
                    // Selecting without an address clears the current billing address
                    model.viewModelScope.launch {
                        SelectBillingAddressCoroutine(model, null).run()
                    }
                }
            }
            is BillingAddressItem -> {
                val model = fragment.viewModel
                val viewData = item.viewData
                if (model.isEditing) {
                    // In editing mode the click passes the address to the EditBillingAddress
                    // action instead of selecting it.
                    model.actions.value = Event(PaymentDataViewModel.Action.EditBillingAddress(viewData.billingAddress))
                } else {
                    val billingAddress = viewData.billingAddress
                    model.viewModelScope.launch {
                        SelectBillingAddressCoroutine(model, billingAddress).run()
                    }
                }
            }
        }
    }
}
