package cancellation

import app.pusher2.PusherSyncSource
import cancelstatus.TripCancelStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The cancellation status of the active trip, from its trip info and fee info, re-evaluated as
 * time passes (a fee applies from its start time on).
 */
class GetTripCancellationInfo(
    tripInfoRepository: PusherSyncSource<TripInfo>,
    tripFeeInfoRepository: PusherSyncSource<TripFeeInfo>,
) {
    val tripInfo: StateFlow<TripInfo?> = tripInfoRepository.publishedData
    val tripFeeInfo: StateFlow<TripFeeInfo?> = tripFeeInfoRepository.publishedData

    val cancelStatus: Flow<TripCancelStatus> =
        combine(tripInfo, tripFeeInfo, CancellationInfoCombiner(), CancellationInfoSource(this))
            .distinctUntilChanged()
}
