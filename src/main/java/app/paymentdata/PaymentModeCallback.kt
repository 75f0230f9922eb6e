package app.paymentdata

import io.jallalio.neptune.contract.model.PaymentDataMode

/**
 * Opens the payment data screen to select a payment method, with the shared animations
 * ([showPaymentData]) or with the navigation action's own ([showPaymentDataDirect]).
 */
interface PaymentModeCallback {
    fun showPaymentData(mode: PaymentDataMode.Select)

    fun showPaymentDataDirect(mode: PaymentDataMode.Select)
}
