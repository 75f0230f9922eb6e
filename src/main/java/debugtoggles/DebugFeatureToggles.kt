package debugtoggles

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The trip cancellation feedback's remote-config toggle, set locally from the trip
 * cancellation reasons debug screen's view model.
 */
object DebugFeatureToggles : SettingsSource {
    private val group = SettingsFactory("tripCancellationReasons")

    val CancellationFeedbackToggle = group.registerSetting(
        key = "tripCancellationReasons_cancellationFeedback_enabled",
        defaultValue = true,
    )

    override fun getSettings() = group.entries
}
