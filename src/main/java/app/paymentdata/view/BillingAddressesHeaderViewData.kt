package app.paymentdata.view

/**
 * Singleton marker, because the billing header carries no state of its own.
 */
internal data object BillingAddressesHeaderViewData : PaymentMethodsViewData()
