/*
 * Packs the trip request arguments into a RequestTrip, logs it, and sends it through the booking
 * repository, returning that repository's result unchanged.
 */
package trip.booking.flow

import app.obmeria.BookingRepository
import logging.Logger
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo

class RequestTripUseCase(
    private val zalroNorRepository: BookingRepository,
) {
    suspend fun requestTrip(
        origin: NamedLocation,
        destination: NamedLocation,
        seatInfo: SeatInfo,
        referrerId: String? = null,
        extendedWalkingTime: Boolean,
        selectedTime: SelectedTime = SelectedTime.None,
        tripId: String? = null,
    ): RequestTripResult {
        // tripId is sent as previousTripId. When callers omit them, referrerId and previousTripId
        // are null and selectedTime is SelectedTime.None.
        val trip = RequestTrip(
            origin = origin,
            destination = destination,
            seatInfo = seatInfo,
            referrerId = referrerId,
            extendedWalkingTime = extendedWalkingTime,
            selectedTime = selectedTime,
            previousTripId = tripId,
        )
        // The whole request object, including origin and destination, is written to the log
        // through its string form before it is sent.
        Logger.log("Requesting trip with requestTrip=$trip")
        return zalroNorRepository.requestTrip(trip)
    }
}
