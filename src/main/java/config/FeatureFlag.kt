package config

import app.config.SettingsFactory
import app.config.model.ConfigKey

/**
 * Debug switches of the loyalty missions: MOCK_COMPLETED_MISSIONS makes the completed-missions
 * prompt use fixed sample missions instead of the pushed state.
 */
object FeatureFlag {

    val MOCK_COMPLETED_MISSIONS: ConfigKey<Boolean> =
        SettingsFactory(scope = "loyalty").createSetting(key = "mockCompletedMissions", defaultValue = false)
}
