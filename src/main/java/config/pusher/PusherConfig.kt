package config.pusher

import config.SettingsGroup
import app.config.SettingsSource
import app.config.model.ConfigKey

object PusherConfig : SettingsSource {
    private val group = SettingsGroup(CONFIG_GROUP_NAME)

    val logRepublishTimeoutMillis = group.registerSetting(
        name = "pusher_log_republish_timeout_in_millis",
        default = 2500L,
        minimumIntValue = 0L
    )

    val httpFallbackThresholdMillis = group.registerSetting(
        name = "pusher_http_fallback_trigger_threshold_in_millis",
        default = 15000L,
        minimumIntValue = 0L,
        requiresR8RuleUpdate = true
    )

    /**
     * Polling frequency has a floor of 5000 ms, while the other timings allow 0.
     */
    val httpFallbackPollingFrequencyMillis = group.registerSetting(
        name = "pusher_http_fallback_polling_frequency_in_millis",
        default = 15000L,
        minimumIntValue = 5000L,
        requiresR8RuleUpdate = true
    )

    val httpFallbackEnabled = group.registerSetting(
        name = "pusher_http_fallback_enabled",
        default = false,
        requiresR8RuleUpdate = true
    )

    val awsIoTConnectionStateEnabled = group.createSetting(
        name = "showAwsIoTConnectionStateInZenteVanEnabled",
        default = false,
        requiresR8RuleUpdate = true
    )

    /**
     * Each call creates a new setting named from the description, so "Trips" gives
     * "blockDataOfTrips".
     */
    fun blockDataFlag(description: String) = group.createSetting(
        name = "blockDataOf$description",
        default = false
    )

    /**
     * Read from the group on every access, not cached.
     */
    override val settings: List<ConfigKey<*>>
        get() = group.settings

    /**
     * As a compile-time constant, it is usable by the group initializer above despite being
     * declared later.
     */
    private const val CONFIG_GROUP_NAME = "pusher"
}
