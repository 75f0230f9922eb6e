/*
 * Decides whether a trip should get a one-time vehicle announcement. The result is either
 * Announce, with the trip id and the vehicle label, or Idle.
 */
package app.trip.alerts

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class AnnounceEligibilityLambda {
    operator fun invoke(
        tripInfo: TripInfo,
        alreadyAnnounced: Set<String>,
    ): AnnouncementHandler.AnnouncementState {
        val vehicle = tripInfo.vehicle
        // Announce needs three things at once: a Committed or WalkToPickup status, a non-null
        // vehicle whose isFixed is true, and a trip id not yet in alreadyAnnounced. For example, a
        // Committed trip whose id is already in the set gives Idle.
        return when {
            (tripInfo.executionStatus == ExecutionStatus.Committed || tripInfo.executionStatus == ExecutionStatus.WalkToPickup) &&
                vehicle?.isFixed == true &&
                alreadyAnnounced.contains(tripInfo.tripId).not() -> {
                AnnouncementHandler.AnnouncementState.Announce(
                    tripId = tripInfo.tripId,
                    vehicleLabel = vehicle!!.label // This is guaranteed by the vehicle check above
                )
            }
            else -> AnnouncementHandler.AnnouncementState.Idle
        }
    }
}
