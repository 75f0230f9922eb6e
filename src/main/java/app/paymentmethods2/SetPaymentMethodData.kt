/*
 * Stores the given payment method as selected and clears selectingPaymentMethod in the same copy,
 * leaving every other Data field unchanged.
 */
package app.paymentmethods2

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods

class SetPaymentMethodData(private val paymentMethod: PaymentMethod) : Function1<PaymentMethods.Data, PaymentMethods.Data> {
    override fun invoke(data: PaymentMethods.Data): PaymentMethods.Data {
        return data.copy(selectedPaymentMethod = paymentMethod, selectingPaymentMethod = null)
    }
}
