/*
 * Bundles the inputs of a trip request for the booking client.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo

/**
 * Only referrerId and previousTripId default to null, so callers may omit them, while every other
 * field must be supplied.
 */
data class RequestTrip
@Suppress("LongParameterList")
constructor(
  val origin: NamedLocation,
  val destination: NamedLocation,
  val seatInfo: SeatInfo,
  val referrerId: String? = null,
  val extendedWalkingTime: Boolean,
  val selectedTime: SelectedTime,
  val previousTripId: String? = null,
)
