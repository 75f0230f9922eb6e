/*
 * Defines the pusher settings group: four settings registered with a key, a default and, for the
 * three millisecond values, a minimum, plus two created boolean settings. One of the created
 * settings is a factory that makes a flag per description. All of them come from one
 * SettingsFactory, and getSettings exposes that factory's entries.
 */
package config.pusher

import app.config.SettingsFactory
import app.config.SettingsSource

object PusherConfig : SettingsSource {
    private val group = SettingsFactory(CONFIG_GROUP_NAME)

    val logRepublishTimeoutMillis = group.registerSetting(
        key = "pusher_log_republish_timeout_in_millis",
        defaultValue = 2500L,
        min = 0L
    )

    val httpFallbackThresholdMillis = group.registerSetting(
        key = "pusher_http_fallback_trigger_threshold_in_millis",
        defaultValue = 15000L,
        min = 0L
    )

    /**
     * Polling frequency has a minimum of 5000 ms, while the other millisecond settings accept 0.
     */
    val httpFallbackPollingFrequencyMillis = group.registerSetting(
        key = "pusher_http_fallback_polling_frequency_in_millis",
        defaultValue = 15000L,
        min = 5000L
    )

    val httpFallbackEnabled = group.registerSetting(
        key = "pusher_http_fallback_enabled",
        defaultValue = false
    )

    val awsIoTConnectionStateEnabled = group.createSetting(
        key = "showAwsIoTConnectionStateInZenteVanEnabled",
        defaultValue = false
    )

    /**
     * Each call creates a new setting whose key is blockDataOf followed by the description, so
     * "Orders" gives blockDataOfOrders.
     */
    fun blockDataFlag(description: String) = group.createSetting(
        key = "blockDataOf$description",
        defaultValue = false
    )

    override fun getSettings() = group.entries

    private const val CONFIG_GROUP_NAME = "pusher"
}
