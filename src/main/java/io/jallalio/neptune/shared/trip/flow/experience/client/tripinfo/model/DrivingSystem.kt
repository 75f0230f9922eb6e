/*
 * Lists the ways a vehicle can be driven, with Unrecognized declared first.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

enum class DrivingSystem {
  Unrecognized, Autonomous, Manual;
}
