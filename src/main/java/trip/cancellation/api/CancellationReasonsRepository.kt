/*
 * Defines the contract for trip cancellation data: loading the reason options for a trip's
 * execution state and submitting the user's feedback, both as suspend calls.
 */
package trip.cancellation.api

import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.client.model.TripCancellationFeedbackResult
import trip.feedback.TripCancellationReasons

interface CancellationReasonsRepository {

    suspend fun getReasons(tripCancellationReasons: TripCancellationReasons): SubmitResult
    suspend fun submitFeedback(feedback: CancelReasons): TripCancellationFeedbackResult

}
