/*
 * Holds one prebooked trip as an immutable value: its trip id, status, origin and destination,
 * seat details, an optional price, and separate pickup and delivery time windows.
 */
package io.jallalio.neptune.shared.trip.flow.prebooking.client.model

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange

/**
 * Only effectivePrice may be null, so callers must handle a prebooking with no price; every other
 * field is required at construction.
 */
data class Prebooking(
    val tripId: String,
    val prebookingStatus: PrebookingStatus,
    val origin: NamedLocation,
    val destination: NamedLocation,
    val seatInfo: SeatInfo,
    val effectivePrice: Money?,
    val pickupTimeRange: TimeRange,
    val deliveryTimeRange: TimeRange,
)
