/*
 * Combines one trip info snapshot and one fee info snapshot into a no-show fee state. It announces
 * only when both are present, the fee info has no-show details, the trip ids match and the trip is
 * in NoShow.
 */
package app.trip.alerts

import app.trip.alerts.NoShowFeeStateUseCase.NoShowFeeState
import app.trip.alerts.NoShowFeeStateUseCase.NoShowFeeState.Idle
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo

internal class NoShowStateCombiner(
    private val tripInfo: TripInfo?,
    private val tripFeeInfo: TripFeeInfo?
) {
    fun combine(): NoShowFeeState {
        val noShowFeeInfo = tripFeeInfo?.noShowFeeInfo
        return if (tripInfo == null || noShowFeeInfo == null) {
            Idle
        } else if (tripInfo.tripId == tripFeeInfo?.tripId &&
            tripInfo.executionStatus == ExecutionStatus.NoShow
        ) {
            NoShowFeeState.Announce(
                tripId = tripInfo.tripId,
                noShowFeeVariant = noShowFeeInfo.variant
            )
        } else {
            Idle
        }
    }
}
