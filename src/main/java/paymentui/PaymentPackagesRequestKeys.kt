package paymentui

/**
 * The fragment-result request key under which the packages
 * screen opens the purchase dialog (its tag and ARG_REQUEST_KEY) and hears its result.
 */
object PaymentPackagesRequestKeys {
    const val PURCHASE = "PAYMENT_PACKAGES_PURCHASE"
}
