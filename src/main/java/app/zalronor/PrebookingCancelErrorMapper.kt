/*
 * Contract for converting a prebooking-cancel error into a TripErrorMessage with title and
 * description.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult

interface PrebookingCancelErrorMapper {
    fun toErrorMessage(error: PrebookingCancelTripResult.Error): TripErrorMessage
}
