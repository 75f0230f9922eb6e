package app.paymentmethods2

import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods

object ResetLoadingData : Function1<PaymentMethods.Data, PaymentMethods.Data> {
    override fun invoke(data: PaymentMethods.Data): PaymentMethods.Data {
        // Clears only the ongoing selection; every other field keeps its value.
        return data.copy(selectingPaymentMethod = null)
    }
}
