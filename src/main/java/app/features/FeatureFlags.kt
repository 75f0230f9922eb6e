package app.features

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Feature switches of the order sheet: which payment packages ad (the new one or the old one)
 * is shown.
 */
object FeatureFlags : SettingsSource {
    private val group = SettingsFactory("features")

    val NEW_PAYMENT_PACKAGES_AD = group.createSetting("newPaymentPackagesAd", false, overridable = true)

    override fun getSettings() = group.entries
}
