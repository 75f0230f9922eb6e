/*
 * Maps each of the four order-trip error types to its own pair of title and description string
 * resources. It reads only the error's runtime type and never its contents, and each call builds a
 * new TripErrorMessage.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult

class OrderTripErrorMapperImpl : OrderTripErrorMapper {
    /**
     * The when has no else branch, so the compiler requires it to cover every Error subtype.
     * Adding a subtype breaks the build until a branch and its two strings are added here.
     */
    override fun toErrorMessage(error: OrderTripResult.Error): TripErrorMessage = when (error) {
        is OrderTripResult.Error.GeneralError -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_orderTrip_generalError_title,
            descriptionResId = R.string.zalroNor_error_orderTrip_generalError_description,
        )
        is OrderTripResult.Error.TimesAreInThePast -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_orderTrip_timesAreInThePast_title,
            descriptionResId = R.string.zalroNor_error_orderTrip_timesAreInThePast_description,
        )
        is OrderTripResult.Error.PrebookingPickupTimeIsTooEarly -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_orderTrip_prebookingPickupTimeIsTooEarly_title,
            descriptionResId = R.string.zalroNor_error_orderTrip_prebookingPickupTimeIsTooEarly_description,
        )
        is OrderTripResult.Error.Unknown -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_orderTrip_unknown_title,
            descriptionResId = R.string.zalroNor_error_orderTrip_unknown_description,
        )
    }
}
