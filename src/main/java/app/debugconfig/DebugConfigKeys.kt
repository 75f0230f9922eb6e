package app.debugconfig

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The trip map's debug settings: the Lazarillo walking-navigation app, the pickup stop
 * preview and the walking directions to the pickup (when they start, by distance to the pickup, and
 * when a walk is routed again). Each is remote-configurable and can be set locally from the trip
 * map debug screen.
 */
object DebugConfigKeys : SettingsSource {
    private val group = SettingsFactory("tripMap")

    val navigationAppLazarillo = group.registerSetting(
        key = "tripMap_navigation_app_lazarillo_enabled",
        defaultValue = false,
    )

    val pickupStopPreview = group.registerSetting(
        key = "tripMap_pickup_stop_preview_enabled",
        defaultValue = false,
    )

    val dynamicDirectionsToPickup = group.registerSetting(
        key = "tripMap_dynamic_directions_to_pickup_enabled",
        defaultValue = false,
    )

    val dynamicDirectionsToPickupActivationThresholdInMeters = group.registerSetting(
        key = "tripMap_dynamic_directions_to_pickup_activation_threshold_in_meters",
        defaultValue = 200,
        min = 0,
        max = 2000,
    )

    val dynamicDirectionsToPickupReroutingThresholdInMeters = group.registerSetting(
        key = "tripMap_dynamic_directions_to_pickup_rerouting_threshold_in_meters",
        defaultValue = 30,
        min = 5,
        max = 500,
    )

    override fun getSettings() = group.entries
}
