/*
 * Handles taps on payment-type rows of the add-payment-method list and turns each tap on an
 * available type into a view-model event. Credit card navigates, Google Pay logs and reports an
 * error, PayPal starts verification, and other types do nothing.
 */
package app.payment7

import android.view.View
import app.action2.Action2
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import logging.Logger
import app.paymentmethod.ui.PaymentMethodTypeItem
import app.payment.verification3.PrepareVerificationRequest
import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.ItemsState
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType

class PaymentMethodItemClickListener(
    private val fragment: AddPaymentMethodFragment
) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        // Items that are not a PaymentMethodTypeItem, or whose viewData is null, end the handler
        // without any event.
        val viewData = (item as? PaymentMethodTypeItem)?.viewData ?: return
        val model = fragment.viewModel
        if (!viewData.isAvailable) {
            return
        }

        when (viewData.type) {
            PaymentMethodType.CreditCard -> model.events.value =
                Event(AddPaymentMethodAction.NavigateToAddCreditCard)
            PaymentMethodType.GooglePay -> {
                Logger.error("Creating Google Pay is not supported!")
                model.events.value =
                    Event(AddPaymentMethodAction.ShowError.AddGooglePay)
            }
            // Both analytics events are tracked, adding PayPal and then entering payment data,
            // before any state or event changes.
            PaymentMethodType.PayPal -> {
                model.analyticsHelper.trackEvent(Action2.ActionAddPayPal)
                model.analyticsHelper.trackEvent(Action2.ActionEnteredPaymentData)

                // The request pairs AdyenPayPal with the CreatePayPal verification type and a
                // fixed return URL scheme.
                val request = PrepareVerificationRequest(
                    state = AdyenPayPal,
                    type = PrepareVerificationRequest.VerificationType.CreatePayPal,
                    returnUrlScheme = "sample-payment-data-adyencheckout"
                )

                // State switches to Loading while keeping the current items, and only then is the
                // PrepareVerification event posted.
                val items = model.state.value!!.items
                model.state.value = ItemsState.Loading(items)
                model.events.value =
                    Event(AddPaymentMethodAction.PrepareVerification(request))
            }
            else -> Unit
        }
    }
}
