/*
 * Groups payment settings under "tripPayment": an API delay in seconds, bounded to zero or more
 * and defaulting to 0, and three force-error switches that default to false. getSettings exposes
 * the factory's entries.
 */
package payment.flags

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object PaymentFeatureFlags : SettingsSource {
    /**
     * Must stay declared before the createSetting calls, since object properties initialize in
     * order.
     */
    val flags = SettingsFactory("tripPayment")

    override fun getSettings(): List<SlotEntry<*>> = flags.entries

    val apiDelayInSeconds = flags.createSetting(
        key = "apiDelayInSeconds",
        defaultValue = 0L,
        min = 0L,
        max = Long.MAX_VALUE
    )
    val initiatePaymentForceError = flags.createSetting(
        key = "initiatePayment_forceError",
        defaultValue = false
    )
    val verifyAuthorizationForceError = flags.createSetting(
        key = "verifyAuthorization_forceError",
        defaultValue = false
    )
    val reportVerificationAbortedForceError = flags.createSetting(
        key = "reportVerificationAborted_forceError",
        defaultValue = false
    )
}
