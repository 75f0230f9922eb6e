package app.feedback

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The feedback settings TripNavigator reads: whether a trip's feedback opens the new feedback
 * screen or the legacy one (the legacy one unless configuration turns the new one on; a guess).
 */
object FeedbackFlags : SettingsSource {
    private val group = SettingsFactory("feedback")

    val newFeedbackEnabled = group.registerSetting(
        key = "feedback_newFeedback_enabled",
        defaultValue = false,
    )

    override fun getSettings() = group.entries
}
