/*
 * Models the outcome of a trip request as a success with offers, a typed error, or an active kill
 * switch, and turns a failed call's Throwable into one of these. The companion's from reads the
 * HTTP error body as a protobuf RequestTripError, except for 401, 403 and 422 responses. It logs
 * the failure, lifts the body's payload into a TripRequestErrorPayload, then picks the result by
 * error code. Only NotWithinServiceHours accepts any payload kind; the other errors take just the
 * alternative-times payload. Non-HTTP throwables and unreadable bodies end up as Unknown.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.TripRequest
import io.jallalio.protos.trip.zalronor.http.v7.RequestTripError
import io.jallalio.protos.trip.zalronor.http.v7.RequestTripError.Code.*
import logging.Logger
import retrofit2.HttpException

sealed class RequestTripResult {

    /**
     * autonomousOffer is a single optional offer, while the other offer kinds come as lists.
     */
    data class Success(
        val tripRequest: TripRequest,
        val offers: List<Offer>,
        val expressOffers: List<Offer>,
        val autonomousOffer: Offer?,
        val wheelchairOffers: List<Offer>,
        val displayInfo: DisplayInfo,
        val isPrebooking: Boolean,
        val priceNotification: PriceNotification,
    ) : RequestTripResult()

    sealed class Error : RequestTripResult() {

        /**
         * Nullable because every subclass defaults it to null, so an error still builds when no
         * body was decoded.
         */
        abstract val payload: TripRequestErrorPayload?

        data class Unknown(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class GeneralError(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        /**
         * The only variant typed with the base payload, so it can carry a
         * NotWithinServiceHoursPayload with the next start of service.
         */
        data class NotWithinServiceHours(override val payload: TripRequestErrorPayload? = null) : Error()
        data class NotWithinSeatsRange(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class NotWithinServiceArea(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class NoPickupStopsNear(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class NoDeliveryStopsNear(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class NoPickupAndDeliveryStopsNear(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class WalkIsFaster(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()

        data class ConflictingPrebooking(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class TooCloseBeforePrebooking(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class ExceedsServiceHours(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class TooEarly(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class TooLate(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class TooCloseAfterPrebooking(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()

        data class BucketFull(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class ServiceHoursEndingSoon(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
        data class ServiceHoursJustStarted(override val payload: TripRequestErrorPayload.AlternativeTimesPayload? = null) : Error()
    }

    /**
     * Not a subtype of Error, so a when branch that matches on Error does not catch it; from
     * produces it only for CODE_KILL_SWITCH_ACTIVE.
     */
    data object KillSwitchActive : RequestTripResult()

    companion object {

        /**
         * Maps given [throwable] to the sealed class from above.
         */
        fun from(throwable: Throwable): RequestTripResult {
            // error stays null for non-HTTP throwables, the excluded status codes, a missing
            // response or body, and a failed decode.
            val error = (throwable as? HttpException)?.let {
                // 401, 403 and 422 responses carry no parsable trip error body
                if (it.code() != 401 && it.code() != 403 && it.code() != 422) {
                    try {
                        // bytes() reads the whole error body, and the proto adapter decodes it;
                        // any exception from either step is caught below.
                        it.response()?.errorBody()?.bytes()?.let { bytes -> RequestTripError.ADAPTER.decode(bytes) }
                    } catch (e: Throwable) {
                        // The exception is logged and swallowed so that mapping still returns a
                        // result, which then falls through to Unknown.
                        Logger.error(e, "Error body is not accessible or can't be parsed into ${RequestTripError::class}")
                        null
                    }
                } else {
                    null
                }
            }

            // Reports every failure, even when error is null; in that case the code and message
            // print as null.
            Logger.report(throwable, "Failed to request trip with code = ${error?.code}, message = ${error?.message}")

            // The service-hours payload takes precedence, and the alternative-times payload is
            // read only when the service-hours one is absent; with neither present, payload is
            // null.
            val payload = error?.payload?.run {
                not_within_service_hours_payload?.let {
                    TripRequestErrorPayload.NotWithinServiceHoursPayload(
                        nextStartOfService = it.next_start_of_service,
                    )
                } ?: alternative_times_payload?.let {
                    TripRequestErrorPayload.AlternativeTimesPayload(
                        alternativeTimes = it.alternative_times,
                        title = it.title,
                        description = it.description,
                        tripId = it.trip_id,
                    )
                }
            }

            // The cast gives null for the service-hours kind. For example, a GeneralError code
            // that arrives with a service-hours payload becomes GeneralError(null).
            val alternativeTimesPayload = payload as? TripRequestErrorPayload.AlternativeTimesPayload

            // A null error, meaning no parsed body, reaches else and becomes Unknown(null), as
            // does any code not listed; CODE_INVALID also maps to Unknown.
            return when (error?.code) {
                CODE_INVALID -> Error.Unknown(alternativeTimesPayload)
                CODE_GENERAL_ERROR -> Error.GeneralError(alternativeTimesPayload)
                CODE_NOT_WITHIN_SERVICE_HOURS -> Error.NotWithinServiceHours(payload)
                CODE_NOT_WITHIN_SEATS_RANGE -> Error.NotWithinSeatsRange(alternativeTimesPayload)
                CODE_NOT_WITHIN_SERVICE_AREA -> Error.NotWithinServiceArea(alternativeTimesPayload)
                CODE_NO_PICKUP_STOPS_NEAR -> Error.NoPickupStopsNear(alternativeTimesPayload)
                CODE_NO_DELIVERY_STOPS_NEAR -> Error.NoDeliveryStopsNear(alternativeTimesPayload)
                CODE_NO_PICKUP_AND_DELIVERY_STOPS_NEAR -> Error.NoPickupAndDeliveryStopsNear(alternativeTimesPayload)
                CODE_WALK_IS_FASTER -> Error.WalkIsFaster(alternativeTimesPayload)
                CODE_KILL_SWITCH_ACTIVE -> KillSwitchActive
                CODE_CONFLICTING_PREBOOKING -> Error.ConflictingPrebooking(alternativeTimesPayload)
                CODE_TOO_CLOSE_BEFORE_PREBOOKING -> Error.TooCloseBeforePrebooking(alternativeTimesPayload)
                CODE_EXCEEDS_SERVICE_HOURS -> Error.ExceedsServiceHours(alternativeTimesPayload)
                CODE_TOO_EARLY -> Error.TooEarly(alternativeTimesPayload)
                CODE_TOO_LATE -> Error.TooLate(alternativeTimesPayload)
                CODE_TOO_CLOSE_AFTER_PREBOOKING -> Error.TooCloseAfterPrebooking(alternativeTimesPayload)
                CODE_BUCKET_FULL -> Error.BucketFull(alternativeTimesPayload)
                CODE_SERVICE_HOURS_ENDING_SOON -> Error.ServiceHoursEndingSoon(alternativeTimesPayload)
                CODE_SERVICE_HOURS_JUST_STARTED -> Error.ServiceHoursJustStarted(alternativeTimesPayload)
                else -> Error.Unknown(alternativeTimesPayload)
            }
        }
    }
}
