package guidance.pedestrian

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry

object BraroRaFlags : SettingsSource {
  /**
   * Every key of the single "braroRa" factory is exposed through getSettings.
   */
  val braroRaFlag = SettingsFactory("braroRa")

  override fun getSettings(): List<SlotEntry<*>> = braroRaFlag.entries
}
