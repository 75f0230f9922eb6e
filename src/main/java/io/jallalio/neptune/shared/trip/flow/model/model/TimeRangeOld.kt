/*
 * Start and end as java.util.Date; their order is not checked.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

import java.util.Date

public data class TimeRangeOld(
  val start: Date,
  val end: Date,
)
