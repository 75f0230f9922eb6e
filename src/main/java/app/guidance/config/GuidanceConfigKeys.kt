package app.guidance.config

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

/**
 * The settings of the pedestrian guidance to the pickup (its
 * caller `PickupProximityLambda`). The defaults: off, with plain distances.
 */
object GuidanceConfigKeys : SettingsSource {
  val guidanceFlag = SettingsFactory("guidance")

  /** Whether guidance to the pickup starts once the customer is near it. */
  val pickupProximityEnabled = guidanceFlag.registerSetting("guidance_pickupProximity_enabled", false)

  /** How near (meters) to the walk from the origin to the pickup stop the customer must be. */
  val pickupProximityThresholdMeters = guidanceFlag.registerSetting("guidance_pickupProximity_thresholdMeters", 200)

  /** How far (meters) the customer may stray from the path before it is computed again. */
  val reroutingThresholdInMeters = guidanceFlag.registerSetting("guidance_rerouting_thresholdInMeters", 20)

  override fun getSettings(): List<SlotEntry<*>> = guidanceFlag.entries
}
