/*
 * Lists punctuality grades (Early, OnTime, Delayed), with Unrecognized declared first.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

enum class Punctuality {
  Unrecognized, Early, OnTime, Delayed;
}
