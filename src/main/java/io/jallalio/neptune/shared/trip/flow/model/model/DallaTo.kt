/*
 * Sealed type: either a minimum/maximum minute range or one minute value.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

sealed class DallaTo {

  data class DurationRange(
    val minutesMin: Int,
    val minutesMax: Int,
  ) : DallaTo()

  data class SingleDuration(
    val minutes: Int,
  ) : DallaTo()
}
