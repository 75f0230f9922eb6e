package usecase

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import java.util.Date

/**
 * Where the trip's arrival estimate lies on the timeline (read by TripTimelineViewModel):
 * before pickup the estimate is the pickup; after it, the estimated delivery (the window's end when
 * there is none) between the pickup and the window's start, within the window, or after it. Progress
 * is a percentage of its stage.
 */
class EstimationProgressUseCase {

    operator fun invoke(
        executionStatus: ExecutionStatus,
        pickupEta: Date,
        deliveryTimeRange: TimeRangeOld,
        deliveryPunctuality: Punctuality?,
        deliveryEta: Date?,
    ): Progress = when (executionStatus) {
        ExecutionStatus.Uncommitted, ExecutionStatus.Committed, ExecutionStatus.WalkToPickup -> Progress.BeforePickup
        ExecutionStatus.Boarded, ExecutionStatus.Delivered -> {
            val estimate = deliveryEta ?: deliveryTimeRange.end
            when {
                estimate.before(deliveryTimeRange.start) ->
                    Progress.FromPickupToDeliveryStart(percentage(pickupEta, deliveryTimeRange.start, estimate))
                !estimate.after(deliveryTimeRange.end) ->
                    Progress.FromDeliveryStartToDeliveryEnd(percentage(deliveryTimeRange.start, deliveryTimeRange.end, estimate))
                else -> Progress.AfterDeliveryEnd
            }
        }
        else -> Progress.Unknown
    }

    sealed class Progress {
        data object Unknown : Progress()
        data object BeforePickup : Progress()
        data class FromPickupToDeliveryStart(val progress: Float) : Progress()
        data class FromDeliveryStartToDeliveryEnd(val progress: Float) : Progress()
        data object AfterDeliveryEnd : Progress()
    }
}

/** How far [at] lies from [from] to [to], in percent (0 to 100). */
internal fun percentage(from: Date, to: Date, at: Date): Float {
    val span = to.time - from.time
    if (span <= 0) return 100f
    return ((at.time - from.time) * 100f / span).coerceIn(0f, 100f)
}
