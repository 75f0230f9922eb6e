/*
 * Callbacks for per-identity refresh interest and for fetch start and success.
 */
package app.paymentmethods2

interface PaymentMethodsRefreshListener {
    fun setPaymentMethodRefreshInterest(identity: String, trigger: String, isInterested: Boolean)
    fun onFetchSucceeded()
    fun onFetchStarted()
}
