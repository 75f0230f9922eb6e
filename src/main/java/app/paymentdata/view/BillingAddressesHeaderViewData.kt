/*
 * Single stateless marker for the billing addresses header among the payment-methods view data.
 */
package app.paymentdata.view

data object BillingAddressesHeaderViewData : PaymentMethodsViewData()
