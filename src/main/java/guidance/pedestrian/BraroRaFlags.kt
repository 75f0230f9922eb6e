package guidance.pedestrian

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object BraroRaFlags : SettingsSource {
  /**
   * Every key of the single "braroRa" factory is exposed through getSettings.
   */
  val braroRaFlag = SettingsFactory("braroRa")

  /**
   * Whether the trip sheet shows the pedestrian guidance to the pickup stop (off unless the remote
   * config or the debug menu turns it on).
   */
  val pedestrianGuidanceEnabled = braroRaFlag.registerSetting("braroRa_pedestrianGuidance_enabled", false)

  override fun getSettings(): List<SlotEntry<*>> = braroRaFlag.entries
}
