/*
 * Estimates a pickup time as a Long by passing ComputeTimeEstimation the later of the trip's
 * pickup range start and its scheduled pickup. A missing schedule falls back to the range start.
 */
package app.trip3

import app.estimation.ComputeTimeEstimation
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class PickupTimeEstimator(
    private val computeTimeEstimation: ComputeTimeEstimation,
    private val getAdjustedPickupEta: LaterDateSelector
) {

    fun estimatePickupTime(tripInfo: TripInfo): Long {
        val pickupValue =
            getAdjustedPickupEta.laterOf(
                pickupStart = tripInfo.pickupTimeRange.start,
                actualEstimated = tripInfo.schedule?.pickup
            )
        return computeTimeEstimation.estimate(pickupValue)
    }
}
