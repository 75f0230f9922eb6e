package app.billing.config

import app.config.SettingsFactory

/**
 * Debug settings of the billing address client: a forced error for loading the addresses and a
 * delay in seconds before every call (0 or less: no delay).
 */
object BillingConfig {
    private val group = SettingsFactory("billingAddress")

    val returnErrorKey = group.createSetting("returnError", false)

    val delaySecondsKey = group.createSetting("delaySeconds", 0L)
}
