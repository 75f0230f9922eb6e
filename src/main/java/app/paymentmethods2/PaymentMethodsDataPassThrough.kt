/*
 * Returns the given PaymentMethods.Data unchanged, where a Data-to-Data update function is
 * required.
 */
package app.paymentmethods2

import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods

object PaymentMethodsDataPassThrough : Function1<PaymentMethods.Data, PaymentMethods.Data> {
    override fun invoke(data: PaymentMethods.Data): PaymentMethods.Data {
        return data
    }
}
