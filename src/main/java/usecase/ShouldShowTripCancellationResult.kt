package usecase

import trip.feedback.SubmitResult

/**
 * The reasons dialog is shown only when the backend offers reasons to choose from.
 */
class ShouldShowTripCancellationResult {
    operator fun invoke(result: SubmitResult.Success): Boolean = result.reasons.isNotEmpty()
}
