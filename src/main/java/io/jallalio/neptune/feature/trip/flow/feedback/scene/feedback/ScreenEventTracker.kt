/*
 * Sends one analytics event per feedback step through the view model's analyticsHelper:
 * DetailedFeedback for the categories step and DetailedTripReasons for the reasons step.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import app.action2.Action2

internal class ScreenEventTracker(
    private val viewModel: FeedbackViewModel,
) {

    suspend operator fun invoke(step: FeedbackViewModel.FeedbackStep) {
        when (step) {
            FeedbackViewModel.FeedbackStep.Categories -> viewModel.analyticsHelper.trackEvent(Action2.DetailedFeedback)
            FeedbackViewModel.FeedbackStep.Reasons -> viewModel.analyticsHelper.trackEvent(Action2.DetailedTripReasons)
        }
    }
}
