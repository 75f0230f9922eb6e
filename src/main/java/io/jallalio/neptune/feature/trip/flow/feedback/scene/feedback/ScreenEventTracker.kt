package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import analytics.AnalyticsEvent

internal class ScreenEventTracker(
    private val viewModel: FeedbackViewModel,
) {

    /**
     * Sends one analytics event per screen shown. Categories and Reasons report different events.
     */
    suspend operator fun invoke(step: FeedbackViewModel.FeedbackScreen) {
        when (step) {
            FeedbackViewModel.FeedbackScreen.Categories -> viewModel.analyticsHelper.track(AnalyticsEvent.DetailedFeedback)
            FeedbackViewModel.FeedbackScreen.Reasons -> viewModel.analyticsHelper.track(AnalyticsEvent.DetailedTripReasons)
        }
    }
}
