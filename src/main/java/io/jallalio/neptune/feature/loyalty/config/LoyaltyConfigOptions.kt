package io.jallalio.neptune.feature.loyalty.config

import app.config.SettingsFactory
import app.config.model.ConfigEnum
import app.config.model.ConfigKey

/**
 * Settings of the loyalty missions: which registration screen a customer who has not signed up
 * sees (the experiment's control, the legacy screen, or variant A, the new one), and whether
 * internal testing lists missions that are not available yet.
 */
object LoyaltyConfigOptions {

    enum class ExperimentVariant(override val value: String) : ConfigEnum<ExperimentVariant> {
        Control("control"),
        VariantA("variant_a");

        override val enumEntries: List<ExperimentVariant>
            get() = entries
    }

    val LOYALTY_REGISTRATION_VARIANT: ConfigKey<ExperimentVariant> =
        SettingsFactory(scope = "loyalty").createSetting(key = "registrationVariant", defaultValue = ExperimentVariant.Control)

    val LOYALTY_INTERNAL_TESTING: ConfigKey<Boolean> =
        SettingsFactory(scope = "loyalty").createSetting(key = "internalTesting", defaultValue = false)
}
