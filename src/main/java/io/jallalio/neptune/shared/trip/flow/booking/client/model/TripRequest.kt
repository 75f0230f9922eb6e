package io.jallalio.neptune.shared.trip.flow.booking.client.model

import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import java.time.Instant

/** Data class that holds information for a potential [Offer], requested by a customer */
public data class TripRequest(
    val tripId: String,
    val serviceAreaUuid: String,
    val origin: NamedLocation,
    val destination: NamedLocation,
    val seatInfo: SeatInfo,
    val requestTime: Instant,
    val extendedWalkingTime: Boolean,
    val selectedTime: SelectedTime,
)
