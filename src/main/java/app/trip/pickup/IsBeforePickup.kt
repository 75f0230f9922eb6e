package app.trip.pickup

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus

/**
 * Whether a trip in the given execution status has not reached its pickup yet: it is still to be
 * committed, committed, or the customer walks to the pickup. Boarded, delivered, ended and unknown
 * trips (and no status) are not before pickup.
 */
class IsBeforePickup {
    operator fun invoke(executionStatus: ExecutionStatus?): Boolean =
        executionStatus == ExecutionStatus.Uncommitted ||
            executionStatus == ExecutionStatus.Committed ||
            executionStatus == ExecutionStatus.WalkToPickup
}
