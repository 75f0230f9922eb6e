/*
 * Holds adult and child counts; negative or zero values are not rejected.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

public data class PassengerInfo(
  val adults: Int,
  val children: Int,
)
