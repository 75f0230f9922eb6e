/*
 * Start and end Instants; nothing enforces that start comes before end.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

import java.time.Instant

public data class TimeRange(
  val start: Instant,
  val end: Instant,
)
