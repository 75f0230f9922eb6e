package app.paymentselection

import io.jallalio.neptune.contract.model.PaymentDataMode

/**
 * Called when the payment method selection asks for the payment data screen in [mode].
 */
interface PaymentModeSelectCallback {
    fun onPaymentModeSelected(mode: PaymentDataMode.Select)
}
