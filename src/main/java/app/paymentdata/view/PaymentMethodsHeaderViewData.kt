/*
 * Single marker object standing for the payment methods header entry in the list data.
 */
package app.paymentdata.view

data object PaymentMethodsHeaderViewData : PaymentMethodsViewData()
