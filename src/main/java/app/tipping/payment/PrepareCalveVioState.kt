/*
 * Tracks preparing a payment: three states without data, plus Success carrying an untyped state
 * and the chosen PaymentMethodSelection.
 */
package app.tipping.payment

import app.payment.selection.PaymentMethodSelection

internal sealed class PrepareCalveVioState {
    data object InProgress : PrepareCalveVioState()
    data object Canceled : PrepareCalveVioState()
    data object Error : PrepareCalveVioState()
    data class Success(
        val state: Any,
        val paymentMethodSelection: PaymentMethodSelection,
    ) : PrepareCalveVioState()
}
