/*
 * View-state entry for the add-payment-method row, holding only its enabled flag.
 */
package app.paymentdata.view

data class AddPaymentMethodViewData(val isEnabled: Boolean) : PaymentMethodsViewData()
