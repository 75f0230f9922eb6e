package app.feedback

import app.config.SettingsFactory
import app.config.SettingsSource

/**
 * The feedback settings TripNavigator reads: whether a trip's feedback opens the new feedback
 * screen or the legacy one (the legacy one unless configuration turns the new one on; a guess).
 * The feedback screens read whether a positive feedback asks for an in-app review and whether the
 * categories step leads on to the trip reasons step (both off unless configuration turns them on).
 */
object FeedbackFlags : SettingsSource {
    private val group = SettingsFactory("feedback")

    val newFeedbackEnabled = group.registerSetting(
        key = "feedback_newFeedback_enabled",
        defaultValue = false,
    )

    val inAppReviewEnabled = group.registerSetting(
        key = "feedback_inAppReview_enabled",
        defaultValue = false,
    )

    val tripReasonEnabled = group.registerSetting(
        key = "feedback_tripReason_enabled",
        defaultValue = false,
    )

    override fun getSettings() = group.entries
}
