/*
 * Lists the execution statuses a trip can have, with Unrecognized declared first.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

enum class ExecutionStatus {
  Unrecognized, Uncommitted, Committed, Rejected, PaymentAuthorizationFailed, Cancelled, NoShow, Aborted, WalkToPickup, Boarded, Delivered;
}
