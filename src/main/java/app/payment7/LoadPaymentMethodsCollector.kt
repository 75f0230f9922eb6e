/*
 * Turns each emitted payment-methods value into the add-payment-method option list, or into a
 * navigate-back event on failure. The credit card item is added unconditionally, while Google Pay
 * and PayPal pass availability checks first.
 */
package app.payment7

import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.ItemsState
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import kotlinx.coroutines.flow.FlowCollector

class LoadPaymentMethodsCollector(
    private val model: AddPaymentMethodViewModel,
    private val googlePayAvailable: Boolean
 ) : FlowCollector<PaymentMethods> {

    override suspend fun emit(value: PaymentMethods) {
        // A failed value never touches state; it only emits NavigateBack.
        if (value is PaymentMethods.Failed) {
            model.events.value = Event(AddPaymentMethodAction.NavigateBack)
        } else {
            val paymentMethodsData = value.data

            val credCardPaymentMethodType = AddPaymentMethodViewModel.createPaymentMethodItem(
                type = PaymentMethodType.CreditCard,
                result = paymentMethodsData
            )

            // Google Pay needs the device check to be true, non-null data, and GooglePay absent
            // from unavailableTypes, so null data alone is enough to hide it.
            val googlePayAvailable = googlePayAvailable &&
                    paymentMethodsData != null &&
                    !paymentMethodsData.unavailableTypes.contains(PaymentMethodType.GooglePay)
            val googlePayPaymentMethodType = AddPaymentMethodViewModel.createPaymentMethodItem(
                type = PaymentMethodType.GooglePay,
                result = paymentMethodsData
            ).takeIf { googlePayAvailable }

            // PayPal appears only while no pending PayPal method exists; for example, a list
            // holding one PendingPayPalPaymentMethod hides it, and null data or a null list also
            // gives false.
            val paypalAvailable = paymentMethodsData?.paymentMethods
                ?.none { it is PendingPayPalPaymentMethod } ?: false
            val paypalPaymentMethodType = AddPaymentMethodViewModel.createPaymentMethodItem(
                type = PaymentMethodType.PayPal,
                result = paymentMethodsData
            ).takeIf { paypalAvailable }

            val items = listOfNotNull(
                credCardPaymentMethodType,
                googlePayPaymentMethodType,
                paypalPaymentMethodType
            )

            // A Loading value still publishes the built items, wrapped as Loading, and any other
            // non-failed value becomes Loaded.
            val state = (value is PaymentMethods.Loading).let { isLoading ->
                if (isLoading) ItemsState.Loading(items) else ItemsState.Loaded(items)
            }

            model.state.value = state

        }
    }
}
