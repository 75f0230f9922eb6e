/*
 * Builds an UpdateFeedback request from a trip's feedback inputs, sends it through
 * TelvoZoRepository.updateFeedback and reduces the outcome to Success or Error. A blank comment or
 * blank other-reason text becomes null, and reason ids become Reason values before sending.
 * submitFeedback suspends, so it must be called from a coroutine.
 */
package app.telvozo

import trip.feedback.client.TelvoZoRepository
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.Reason
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.TripReason
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedbackResult

class SubmitFeedbackUseCase(val telvoZoRepository: TelvoZoRepository) {

    @Suppress("LongParameterList")
    suspend fun submitFeedback(
        tripId: String,
        detailedFeedbackGiven: Boolean,
        categories: List<String>,
        comment: String,
        reasonIds: List<String>,
        otherReason: String
    ): SubmitFeedbackResult {
        // detailedFeedbackGiven is sent as isPositive. A comment of only spaces becomes a null
        // message, and category ids are passed through as given.
        val telvoZoDetails = UpdateFeedback(
            tripId = tripId,
            isPositive = detailedFeedbackGiven,
            categoryIds = categories,
            message = comment.takeIf { it.isNotBlank() },
            tripReason = reasonIds
                .toTripReason(otherReason)
        )

        // There is no try or catch, so an exception thrown by updateFeedback reaches the caller
        // instead of becoming Error. The when has no else branch, so it compiles only while Error
        // and Success cover every repository result.
        return when (telvoZoRepository.updateFeedback(telvoZoDetails)) {
            UpdateFeedbackResult.Error -> SubmitFeedbackResult.Error
            UpdateFeedbackResult.Success -> SubmitFeedbackResult.Success
        }
    }

    /**
     * An empty reasonIds list gives a null reason, which drops otherReason as well. Ids that
     * Reason.valueOfOrNull rejects are discarded, so ["x"] with text "late" keeps the text but
     * sends an empty reason list.
     */
    private fun List<String>.toTripReason(otherReason: String): TripReason? = ifEmpty { null }?.let { reasonIds ->
        TripReason(
            message = otherReason.takeIf { it.isNotBlank() },
            reason = reasonIds
                .mapNotNull { it.toReasonOrNull() }
        )
    }

    private fun String.toReasonOrNull() = Reason.valueOfOrNull(this)

    /**
     * Sealed interface with data-object cases, so callers can match it exhaustively without an
     * else branch.
     */
    sealed interface SubmitFeedbackResult {
        data object Success : SubmitFeedbackResult
        data object Error : SubmitFeedbackResult
    }
}
