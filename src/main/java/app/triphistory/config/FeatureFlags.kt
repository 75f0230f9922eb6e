package app.triphistory.config

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Debug switches of the trip history: answer with an empty history or with an error instead of
 * asking the backend.
 */
object FeatureFlags : SettingsSource {
    val configGroup = SettingsFactory("tripHistory")

    val emptyTripHistoryFlag = configGroup.createSetting("emptyTripHistory", false, overridable = true)
    val errorTripHistoryFlag = configGroup.createSetting("errorTripHistory", false, overridable = true)

    override fun getSettings() = configGroup.entries
}
