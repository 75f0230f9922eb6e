/*
 * Backs the repository with the Retrofit API. getReasons sends the in-execution flag, maps the
 * proto response into SubmitResult.Success through FeedbackOptionMapper, and turns any failure
 * into a logged SubmitResult.Error. submitFeedback converts the sealed CancelReasons into a
 * CancellationFeedback proto and hands the call to RetryHelper.runWithRetry, supplying Success as
 * the success value and a logging callback that yields Error.
 */
package trip.cancellation.api

import logging.Logger
import app.util3.SafeRunner.runCatchingSuspend
import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.client.model.TripCancellationFeedbackResult
import trip.feedback.TripCancellationReasons
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedback
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasons
import network.useragent.RetryHelper
import trip.cancellation.mapping.FeedbackOptionMapper

class CancellationReasonsRepositoryImpl(
    private val tripCancellationReasonsApiClient: CancellationReasonsApi,
) : CancellationReasonsRepository {
    override suspend fun getReasons(tripCancellationReasons: TripCancellationReasons): SubmitResult =
        runCatchingSuspend {
            val result = tripCancellationReasonsApiClient.getCancellationReasons(
                CancellationReasons(
                    in_execution = tripCancellationReasons.isInExecution,
                )
            )
            SubmitResult.Success(
                skip = FeedbackOptionMapper.map(
                    protoFeedbackOption = result.skip!!
                ),
                reasons = result.reasons.map { FeedbackOptionMapper.map(it) },
                isInExecution = result.in_execution,
            )
        }.onFailure {
            Logger.logError(it, "Failed to get trip cancellation reasons")
        }.getOrDefault(SubmitResult.Error)

    /**
     * The return type is inferred from runWithRetry, with the Success and Error results given here
     * as its possible outcomes.
     */
    override suspend fun submitFeedback(feedback: CancelReasons) = RetryHelper.runWithRetry(
        successValue = TripCancellationFeedbackResult.Success,
        onFailed = {
            Logger.logError(it, "Failed to send trip cancellation feedback")
            TripCancellationFeedbackResult.Error
        },
    ) {
        tripCancellationReasonsApiClient.submitCancellationFeedback(
            when (feedback) {
                is CancelReasons.Reason -> CancellationFeedback(
                    reason = CancellationFeedback.Reason(
                        trip_id = feedback.tripId,
                        selected_key = feedback.selectedKey,
                        provided_reason_keys = feedback.providedReasonsKeys,
                        additional_feedback_content = feedback.additionalFeedbackContent,
                    ),
                    in_execution = feedback.isInExecution
                )

                is CancelReasons.Skip -> CancellationFeedback(
                    skip = CancellationFeedback.Skip(
                        trip_id = feedback.tripId,
                        provided_reason_keys = feedback.providedReasonsKeys,
                    ),
                    in_execution = feedback.isInExecution
                )
            }
        )
    }
}
