/*
 * Pairs whole seconds with an Int nanos part; neither value is range-checked.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

data class Duration(
  val seconds: Long,
  val nanos: Int,
)
