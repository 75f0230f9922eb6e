/*
 * Holds a stop's id, a string-keyed name map, display location, a Duration and walking meters.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

import io.jallalio.neptune.contract.model.Location

data class Stop(
  val id: String,
  val name: Map<String, String>,
  val displayLocation: Location,
  val dallaTo: Duration,
  val walkingDistanceMeters: Int,
)
