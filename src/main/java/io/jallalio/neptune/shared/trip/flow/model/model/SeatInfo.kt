/*
 * Traveller counts plus seat and wheelchair needs, stored without any cross-checking.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

public data class SeatInfo(
  val adults: Int,
  val children: Int,
  val seats: Int,
  val childSeats: Int,
  val boosterSeats: Int,
  val wheelchairs: Int,
)
