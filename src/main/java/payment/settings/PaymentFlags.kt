/*
 * Groups payment transaction flags in one settings namespace and exposes that namespace's entries
 * as this source's settings.
 */
package payment.settings

import app.config.SettingsFactory
import app.config.SettingsSource

object PaymentFlags : SettingsSource {
    val transactionsNamespace = SettingsFactory("paymentTransactions")

    val newPaymentFlow = transactionsNamespace.createSetting("newPaymentFlow", false)
    /**
     * Delay defaults to 0 seconds with a range of 0 up to Long.MAX_VALUE, so only negative values
     * fall outside it.
     */
    val apiDelayInSeconds = transactionsNamespace.createSetting("apiDelayInSeconds", 0L, min = 0L, max = Long.MAX_VALUE)
    /**
     * The four forceError flags each default to false, like newPaymentFlow.
     */
    val authorizePaymentForceError = transactionsNamespace.createSetting("authorizePayment_forceError", false)
    val verifyAuthorizationForceError = transactionsNamespace.createSetting("verifyAuthorization_forceError", false)
    val notifyPaymentInterruptionForceError = transactionsNamespace.createSetting("notifyPaymentInterruption_forceError", false)
    val notifyPaymentErrorForceError = transactionsNamespace.createSetting("notifyPaymentError_forceError", false)

    override fun getSettings() = transactionsNamespace.entries
}
