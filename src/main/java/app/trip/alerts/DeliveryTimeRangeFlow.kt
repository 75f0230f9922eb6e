package app.trip.alerts

import app.trip.alerts.DeliveryTimeRangeStateProvider.DeliveryTimeRangeState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import java.util.concurrent.TimeUnit
import app.compose.runtime.DateTimeUtils

/**
 * Announces the delivery time range for trips in the [ExecutionStatus.Uncommitted],
 * [ExecutionStatus.Committed], [ExecutionStatus.WalkToPickup] and [ExecutionStatus.Boarded] states
 * whose delivery starts at least five minutes after the offered delivery.
 */
class DeliveryTimeRangeFlow(private val provider: DeliveryTimeRangeStateProvider) {

    fun combine(tripInfo: TripInfo?, stringCache: Set<String>): DeliveryTimeRangeState {
        val offeredDeliveryTimeRange = tripInfo?.offeredDeliveryTimeRange
        // Idle when trip info or the offered range is missing, the trip id is already in
        // stringCache, or delivery starts before the value DateTimeUtils.plus derives from the offered start
        // and 5 minutes; an exactly equal start is not Idle.
        return if (tripInfo == null || offeredDeliveryTimeRange == null ||
            stringCache.contains(tripInfo.tripId) || tripInfo.deliveryTimeRange.start
                .compareTo(
                    DateTimeUtils.plus(offeredDeliveryTimeRange.start, 5L, TimeUnit.MINUTES)
                ) < 0
        ) {
            DeliveryTimeRangeState.Idle
        } else {
            // Only these four statuses announce; any other status yields Idle even past the
            // threshold.
            when (tripInfo.executionStatus) {
                ExecutionStatus.Uncommitted,
                ExecutionStatus.Committed,
                ExecutionStatus.WalkToPickup,
                ExecutionStatus.Boarded -> DeliveryTimeRangeState.Announce(
                    tripId = tripInfo.tripId,
                    deliveryZonedTimeRange = provider.dateTimeHelper.toZonedOldTimeRange(tripInfo.deliveryTimeRange),
                    offeredDeliveryZonedTimeRange = provider.dateTimeHelper.toZonedOldTimeRange(offeredDeliveryTimeRange)
                )
                else -> DeliveryTimeRangeState.Idle
            }
        }
    }
}
