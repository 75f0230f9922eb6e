package io.jallalio.neptune.shared.trip.flow.model.model

import io.jallalio.neptune.contract.model.Location

/**
 * dallaTo is either a single value or a min/max range.
 */
data class StopArea(
  val centerPoint: Location,
  val radiusMeters: Int,
  val dallaTo: DallaTo,
)
