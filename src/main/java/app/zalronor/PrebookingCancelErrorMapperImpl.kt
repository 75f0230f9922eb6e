/*
 * Turns each of the four prebooking-cancel error types into a fixed title and description resource
 * pair. GeneralError and Unknown get separate strings, and no field of the error is read, so
 * errors of one type always yield the same two ids.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult

class PrebookingCancelErrorMapperImpl : PrebookingCancelErrorMapper {
    /**
     * This is an exhaustive when expression with no else branch. A new
     * PrebookingCancelTripResult.Error subtype fails compilation until it is mapped here with both
     * strings defined.
     */
    override fun toErrorMessage(error: PrebookingCancelTripResult.Error): TripErrorMessage = when (error) {
        is PrebookingCancelTripResult.Error.GeneralError -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_cancelPrebooking_generalError_title,
            descriptionResId = R.string.zalroNor_error_cancelPrebooking_generalError_description,
        )
        is PrebookingCancelTripResult.Error.TripToCancelNotFound -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_cancelPrebooking_tripToCancelNotFound_title,
            descriptionResId = R.string.zalroNor_error_cancelPrebooking_tripToCancelNotFound_description,
        )
        is PrebookingCancelTripResult.Error.CancelRejected -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_cancelPrebooking_cancelRejected_title,
            descriptionResId = R.string.zalroNor_error_cancelPrebooking_cancelRejected_description,
        )
        is PrebookingCancelTripResult.Error.Unknown -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_cancelPrebooking_unknown_title,
            descriptionResId = R.string.zalroNor_error_cancelPrebooking_unknown_description,
        )
    }
}
