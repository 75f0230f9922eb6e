/*
 * Bundles a trip request with its chosen offer and a flag telling whether the trip is a
 * prebooking.
 */
package app.booking.state

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.TripRequest

public data class OrderTripState(
    val tripRequest: TripRequest,
    val offer: Offer,
    val isPrebooking: Boolean,
)
