/*
 * View-state entry for the add-billing-address row, holding only its enabled flag.
 */
package app.paymentdata.view

data class AddBillingAddressViewData(val isEnabled: Boolean) : PaymentMethodsViewData()
