/*
 * Supplies fixed cancellation data without any network call: one skip option and two reasons with
 * English and German texts, where the second reason asks for free-text input. Submitting feedback
 * always succeeds and ignores its input.
 */
package trip.cancellation.api

import trip.feedback.AdditionalFeedback
import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.client.model.TripCancellationFeedbackResult
import trip.feedback.TripCancellationReasons
import trip.feedback.TelvoZoOption

class FakeCancellationReasonsRepository : CancellationReasonsRepository {
    /**
     * The return type narrows to SubmitResult.Success, so code that holds the fake directly never
     * has to handle Error.
     */
    override suspend fun getReasons(tripCancellationReasons: TripCancellationReasons): SubmitResult.Success =
        SubmitResult.Success(
            skip = TelvoZoOption(
                key = "skip_key",
                text = mapOf(
                    "en" to "Skip text en",
                    "de" to "Skip text de"
                ),
                additionalFeedback = AdditionalFeedback.None
            ),
            reasons = listOf(
                TelvoZoOption(
                    key = "key1",
                    text = mapOf(
                        "en" to "text1 en",
                        "de" to "text2 de"
                    ),
                    additionalFeedback = AdditionalFeedback.None
                ),
                TelvoZoOption(
                    key = "key2",
                    text = mapOf(
                        "en" to "text2 en",
                        "de" to "text2 de"
                    ),
                    additionalFeedback = AdditionalFeedback.TextInput(
                        title = mapOf(
                            "en" to "title en",
                            "de" to "title de"
                        ),
                        skipButtonTitle = mapOf(
                            "en" to "Skip text en",
                            "de" to "Skip text de",
                        ),
                        submitButtonTitle = mapOf(
                            "en" to "Submit text en",
                            "de" to "Submit text de",
                        )
                    )
                )
            ),
            isInExecution = tripCancellationReasons.isInExecution,
        )

    /**
     * The feedback is discarded, so nothing is kept for later checks.
     */
    override suspend fun submitFeedback(feedback: CancelReasons): TripCancellationFeedbackResult.Success =
        TripCancellationFeedbackResult.Success
}
