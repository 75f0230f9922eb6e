package usecase

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import java.util.Date

/**
 * Where the trip is now on the timeline (read by TripTimelineViewModel): before pickup;
 * then, by the clock, between the pickup and the delivery window, within the window, or past its end
 * towards the delayed delivery estimate. Progress is a percentage of its stage.
 */
class TimelineProgressUseCase(private val now: () -> Date = { Date() }) {

    operator fun invoke(
        executionStatus: ExecutionStatus,
        pickupEta: Date,
        deliveryTimeRange: TimeRangeOld,
        deliveryPunctuality: Punctuality?,
        deliveryEta: Date?,
    ): Progress = when (executionStatus) {
        ExecutionStatus.Uncommitted, ExecutionStatus.Committed, ExecutionStatus.WalkToPickup -> Progress.BeforePickup
        ExecutionStatus.Boarded, ExecutionStatus.Delivered -> {
            // A delivered trip stands where it was delivered: at its estimate.
            val at = if (executionStatus == ExecutionStatus.Delivered) deliveryEta ?: deliveryTimeRange.end else now()
            when {
                at.before(deliveryTimeRange.start) ->
                    Progress.FromPickupToDeliveryStart(percentage(pickupEta, deliveryTimeRange.start, at))
                !at.after(deliveryTimeRange.end) ->
                    Progress.FromDeliveryStartToDeliveryEnd(percentage(deliveryTimeRange.start, deliveryTimeRange.end, at))
                deliveryPunctuality == Punctuality.Delayed && deliveryEta != null ->
                    Progress.FromDeliveryEndToDeliveryDelay(percentage(deliveryTimeRange.end, deliveryEta, at))
                else -> Progress.FromDeliveryEndToDeliveryDelay(100f)
            }
        }
        else -> Progress.Unknown
    }

    sealed class Progress {
        data object Unknown : Progress()
        data object BeforePickup : Progress()
        data class FromPickupToDeliveryStart(val progress: Float) : Progress()
        data class FromDeliveryStartToDeliveryEnd(val progress: Float) : Progress()
        data class FromDeliveryEndToDeliveryDelay(val progress: Float) : Progress()
    }
}
