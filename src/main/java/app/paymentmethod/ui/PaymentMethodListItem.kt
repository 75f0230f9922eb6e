package app.paymentmethod.ui

/**
 * A row of the add-payment-method list (its callers: the add-payment-method
 * view model keeps the list, the fragment maps each kind to its list item). The payment method
 * types are its only kind.
 */
sealed class PaymentMethodListItem
