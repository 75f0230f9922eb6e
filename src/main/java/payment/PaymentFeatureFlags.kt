/*
 * Exposes the payment-data settings group as a settings source; its screen-secure setting defaults
 * to true.
 */
package payment

import app.config.SettingsFactory
import app.config.SettingsSource

object PaymentFeatureFlags : SettingsSource {
    val paymentDataFlags = SettingsFactory("paymentData")

    val screenSecureFlag = paymentDataFlags.createSetting("screenSecureEnabled", true)

    override fun getSettings()
        = paymentDataFlags.entries
}
