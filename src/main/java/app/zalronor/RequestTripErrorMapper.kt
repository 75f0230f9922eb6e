/*
 * Contract for converting a trip-request result error into a TripErrorMessage.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

interface RequestTripErrorMapper {
    fun toErrorMessage(error: RequestTripResult.Error): TripErrorMessage
}
