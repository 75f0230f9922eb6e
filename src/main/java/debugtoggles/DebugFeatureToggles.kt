package debugtoggles

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The trip cancellation feedback's remote-config toggle (P16), set locally from the trip
 * cancellation reasons debug screen. Written from that screen's view model; the key and default are
 * this project's choice: no file names them.
 */
object DebugFeatureToggles : SettingsSource {
    private val group = SettingsFactory("tripCancellationReasons")

    val CancellationFeedbackToggle = group.registerSetting(
        key = "tripCancellationReasons_cancellationFeedback_enabled",
        defaultValue = true,
    )

    override fun getSettings() = group.entries
}
