package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.client.model

/**
 * Whether the cancellation feedback reached the backend.
 */
sealed class TripCancellationFeedbackResult {
    data object Success : TripCancellationFeedbackResult()
    data object Error : TripCancellationFeedbackResult()
}
