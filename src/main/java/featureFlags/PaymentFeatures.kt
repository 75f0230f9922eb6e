/*
 * Declares the paymentVerification settings group with one boolean setting that defaults to false,
 * and returns the group's entries as this source's settings.
 */
package featureFlags

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object PaymentFeatures : SettingsSource {

    private val group = SettingsFactory("paymentVerification")

    val adyenSdkChallengeForceError = group.createSetting("adyenSdkChallengeForceError", false)

    override fun getSettings(): List<SlotEntry<*>> = group.entries
}
