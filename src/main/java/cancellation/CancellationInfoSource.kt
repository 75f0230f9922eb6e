package cancellation

import cancelstatus.TripCancelStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant
import io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo
import java.time.Instant

/**
 * Maps the trip, its fee info and the current time to the cancellation status. A trip can be
 * cancelled until the passenger has boarded; the fee is that of the trip's fee info once its start
 * time has come, else free.
 */
class CancellationInfoSource(
    private val source: GetTripCancellationInfo,
) : suspend (TripInfo?, TripFeeInfo?, Instant) -> TripCancelStatus {

    override suspend fun invoke(tripInfo: TripInfo?, tripFeeInfo: TripFeeInfo?, now: Instant): TripCancelStatus =
        when (tripInfo?.executionStatus) {
            null -> TripCancelStatus.Idle
            ExecutionStatus.Cancelled -> TripCancelStatus.Progress.Succeeded(tripInfo.tripId)
            ExecutionStatus.Uncommitted,
            ExecutionStatus.Committed,
            ExecutionStatus.WalkToPickup -> {
                val fee = tripFeeInfo?.takeIf { it.tripId == tripInfo.tripId }?.cancellationFeeInfo
                val variant = if (fee != null && (fee.applicableFrom == null || !now.isBefore(fee.applicableFrom))) {
                    fee.variant
                } else {
                    CancellationFeeVariant.Free
                }
                TripCancelStatus.Progress.Cancelling(tripInfo.tripId, variant)
            }
            else -> TripCancelStatus.Idle
        }
}
