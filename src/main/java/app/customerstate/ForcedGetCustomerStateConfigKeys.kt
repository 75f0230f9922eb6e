package app.customerstate

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Settings of the payment-package customer state: a forced state and a delay in seconds before
 * each call.
 */
object ForcedGetCustomerStateConfigKeys : SettingsSource {
    private val group = SettingsFactory("zenvoMex")

    val forcedCustomerState = group.createSetting("forcedCustomerState", ForcedGetCustomerState.None, overridable = true)
    val requestDelaySeconds = group.createSetting("requestDelaySeconds", 0, min = 0, max = 20)

    override fun getSettings() = group.entries
}
