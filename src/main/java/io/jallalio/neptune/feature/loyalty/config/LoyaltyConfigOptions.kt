package io.jallalio.neptune.feature.loyalty.config

import app.config.SettingsFactory
import app.config.model.ConfigEnum
import app.config.model.ConfigKey
import app.config.model.SlotEntry
import app.config.SettingsSource

/**
 * Settings of the loyalty missions: which registration screen a customer who has not signed up
 * sees (the experiment's control, the legacy screen, or variant A, the new one), and whether
 * internal testing lists missions that are not available yet (the debug screen's "show unavailable missions"); the
 * completions emission and mocked promo mission are set only from the loyalty debug screen.
 */
object LoyaltyConfigOptions : SettingsSource {

    enum class ExperimentVariant(override val value: String) : ConfigEnum<ExperimentVariant> {
        Control("control"),
        VariantA("variant_a");

        override val enumEntries: List<ExperimentVariant>
            get() = entries
    }

    /**
     * The promo mission the loyalty debug screen mocks; none is its only entry.
     */
    enum class MockedPromoMission(override val value: String) : ConfigEnum<MockedPromoMission> {
        None("none");

        override val enumEntries: List<MockedPromoMission>
            get() = entries
    }

    private val group = SettingsFactory(scope = "loyalty")

    /** A remote-config toggle the loyalty debug screen overrides. */
    val LOYALTY_REGISTRATION_VARIANT: SlotEntry<ExperimentVariant> =
        group.registerSetting(key = "loyalty_registrationVariant", defaultValue = ExperimentVariant.Control)

    val LOYALTY_INTERNAL_TESTING: ConfigKey<Boolean> =
        SettingsFactory(scope = "loyalty").createSetting(key = "internalTesting", defaultValue = false)

    val LOYALTY_EMIT_MULTIPLE_MISSIONS_COMPLETIONS: ConfigKey<Boolean> =
        group.createSetting(key = "emitMultipleMissionsCompletions", defaultValue = false)

    val LOYALTY_MOCKED_PROMO_MISSION: ConfigKey<MockedPromoMission> =
        group.createSetting(key = "mockedPromoMission", defaultValue = MockedPromoMission.None)

    override fun getSettings() = group.entries
}
