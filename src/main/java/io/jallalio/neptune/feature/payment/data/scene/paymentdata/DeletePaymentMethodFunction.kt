/*
 * Adapts payment-method deletion to a function type, passing each call straight to the view
 * model's deletePaymentMethod.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import app.paymentdata.view.PaymentMethodViewData

class DeletePaymentMethodFunction(private val model: PaymentDataViewModel) :
    (PaymentMethodViewData) -> Unit {

    override fun invoke(paymentMethod: PaymentMethodViewData) {
        model.deletePaymentMethod(paymentMethod)
    }
}
