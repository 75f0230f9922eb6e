package flags

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * Debug overrides of the pushed trip info and the stop vote switch (the trip experience debug
 * screen sets them; the stop vote switch is a remote-config toggle it overrides, the ETA timeline's
 * mock states only that screen names); all off by default.
 */
object FeatureFlags : SettingsSource {

    private val group = SettingsFactory("belteRix")

    val forcePrebooked = group.createSetting("forcePrebookedTrip", false, overridable = true)
    val continuousSupport = group.createSetting("forceAutonomousTrip", false, overridable = true)
    val forceFixedVehicle = group.createSetting("forceFixedVehicle", false, overridable = true)
    val forceOfferedDeliveryTime =
        group.createSetting("forceOfferedDeliveryStartSignificantlyBeforeActual", false, overridable = true)
    val quaveLor = group.registerSetting("belteRix_quaveLorEnabled", false)
    val showEtaTimelineMockStates = group.createSetting("showETATimelineMockStates", false, overridable = true)

    override fun getSettings() = group.entries
}
