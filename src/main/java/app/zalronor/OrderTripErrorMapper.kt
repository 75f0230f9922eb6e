/*
 * Contract for converting an order-trip error into a TripErrorMessage.
 */
package app.zalronor

import app.booking.TripErrorMessage
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult

interface OrderTripErrorMapper {
    fun toErrorMessage(error: OrderTripResult.Error): TripErrorMessage
}
