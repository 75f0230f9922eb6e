/*
 * Converts a java.time.Duration into the model Duration, keeping its whole seconds and its
 * nanosecond part.
 */
package app.duration.convert

import io.jallalio.neptune.shared.trip.flow.model.model.Duration

fun java.time.Duration.toModelDuration(): Duration {
  return Duration(this.getSeconds(), this.getNano())
}
