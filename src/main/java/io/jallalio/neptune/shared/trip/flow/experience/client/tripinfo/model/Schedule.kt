/*
 * Pairs the pickup and delivery times with their punctuality, plus a count of waypoints before
 * pickup.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

import java.util.Date

data class Schedule(
  val pickup: Date,
  val delivery: Date,
  val waypointsBeforePickup: Int,
  val pickupPunctuality: Punctuality,
  val deliveryPunctuality: Punctuality,
)
