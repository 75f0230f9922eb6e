package app.paymentdata.view

/**
 * One row of the payment data screen's list: the headers, payment methods, billing addresses and
 * the rows that add them.
 */
sealed class PaymentMethodsViewData
