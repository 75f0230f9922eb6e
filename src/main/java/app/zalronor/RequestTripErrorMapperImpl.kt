/*
 * Translates each of the eighteen trip-request error types into a fixed pair of title and
 * description string resources. The choice depends only on the error's runtime type, so any
 * details an error object carries are dropped. Nine request-trip errors use requestTrip resource
 * keys. The eight prebooking-offer errors from BucketFull through TooLate use
 * requestPrebookingOffer keys. Unknown maps to the requestTrip unrecognized keys rather than to an
 * unknown pair.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

/**
 * Holds no state, so every call with errors of the same type returns the same two resource ids. It
 * resolves no text itself; whoever renders the TripErrorMessage looks up the strings.
 */
class RequestTripErrorMapperImpl : RequestTripErrorMapper {
    /**
     * The when is an expression with no else branch, so RequestTripResult.Error must be a sealed
     * hierarchy and the compiler checks coverage: a new subtype breaks the build until it gets a
     * branch. Branches test with is, so they match both object and class subtypes, and their order
     * carries no priority as long as no subtype extends another. For example, a
     * NotWithinSeatsRange error selects the notWithinSeatsRange title and description ids whatever
     * the error object holds. When adding a branch, define both string resources, or the R
     * references will not compile.
     */
    override fun toErrorMessage(error: RequestTripResult.Error): TripErrorMessage = when (error) {
        is RequestTripResult.Error.GeneralError -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_generalError_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_generalError_description,
        )
        is RequestTripResult.Error.NotWithinServiceHours -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_notWithinServiceHours_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_notWithinServiceHours_description,
        )
        is RequestTripResult.Error.NotWithinSeatsRange -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_notWithinSeatsRange_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_notWithinSeatsRange_description,
        )
        is RequestTripResult.Error.NotWithinServiceArea -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_notWithinServiceArea_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_notWithinServiceArea_description,
        )
        is RequestTripResult.Error.NoPickupStopsNear -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_noPickupStopsNear_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_noPickupStopsNear_description,
        )
        is RequestTripResult.Error.NoDeliveryStopsNear -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_noDeliveryStopsNear_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_noDeliveryStopsNear_description,
        )
        is RequestTripResult.Error.NoPickupAndDeliveryStopsNear -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_noPickupAndDeliveryStopsNear_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_noPickupAndDeliveryStopsNear_description,
        )
        is RequestTripResult.Error.WalkIsFaster -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_walkIsFaster_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_walkIsFaster_description,
        )
        is RequestTripResult.Error.ConflictingPrebooking -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_conflictingPrebooking_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_conflictingPrebooking_description,
        )
        is RequestTripResult.Error.BucketFull -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_bucketFull_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_bucketFull_description,
        )
        is RequestTripResult.Error.ExceedsServiceHours -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_exceedsServiceHours_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_exceedsServiceHours_description,
        )
        is RequestTripResult.Error.ServiceHoursEndingSoon -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_serviceHoursEndingSoon_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_serviceHoursEndingSoon_description,
        )
        is RequestTripResult.Error.ServiceHoursJustStarted -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_serviceHoursJustStarted_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_serviceHoursJustStarted_description,
        )
        is RequestTripResult.Error.TooCloseAfterPrebooking -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_tooCloseAfterPrebooking_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_tooCloseAfterPrebooking_description,
        )
        is RequestTripResult.Error.TooCloseBeforePrebooking -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_tooCloseBeforePrebooking_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_tooCloseBeforePrebooking_description,
        )
        is RequestTripResult.Error.TooEarly -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_tooEarly_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_tooEarly_description,
        )
        is RequestTripResult.Error.TooLate -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestPrebookingOffer_tooLate_title,
            descriptionResId = R.string.zalroNor_error_requestPrebookingOffer_tooLate_description,
        )
        is RequestTripResult.Error.Unknown -> TripErrorMessage(
            titleResId = R.string.zalroNor_error_requestTrip_unrecognized_title,
            descriptionResId = R.string.zalroNor_error_requestTrip_unrecognized_description,
        )
    }
}
