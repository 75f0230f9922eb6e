/*
 * Bundles the synced feedback-state source with the active-trip source, whose streams
 * ObserveFeedbackCompletedUseCase combines.
 */
package app.telvozo

import app.pusher2.PusherSyncSource
import app.trip3.ActiveTripInfoSource
import io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState

class FeedbackStateSource(
    val feedbackStateRepository: PusherSyncSource<FeedbackState>,
    val getTripIdUseCase: ActiveTripInfoSource
)
