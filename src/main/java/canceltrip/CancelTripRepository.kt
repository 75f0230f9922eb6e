package canceltrip

import app.pusher2.PusherSyncSource
import app.tripcancel2.CancelTripRequest
import app.tripcancel2.CancelTripUseCase
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import repository.TripCancellationReasonsRepository
import app.tripcancel2.CancelTripOutcome as CancelResult

/**
 * Asks the backend to cancel a trip. Once it is acknowledged, the cancellation reasons screen is
 * told which trip was cancelled and whether it was already in execution (committed to a vehicle).
 */
class CancelTripRepository(
    private val cancelTripUseCase: CancelTripUseCase,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val tripCancellationReasonsRepository: TripCancellationReasonsRepository,
) {
    suspend fun cancel(tripId: String): CancelTripOutcome {
        val trip = tripInfoRepository.publishedData.value?.takeIf { it.tripId == tripId }
        return when (cancelTripUseCase.execute(CancelTripRequest(tripId))) {
            CancelResult.Success -> {
                tripCancellationReasonsRepository.onTripCancelled(
                    tripId,
                    isInExecution = trip != null && trip.executionStatus != ExecutionStatus.Uncommitted,
                )
                CancelTripOutcome.Acknowledged
            }
            CancelResult.Error.NotCancellable -> CancelTripOutcome.Failure.TripToCancelNotFound
            CancelResult.Error.Rejected -> CancelTripOutcome.Failure.CancelRejected
            CancelResult.Error.Unknown, CancelResult.Error.Forbidden -> CancelTripOutcome.Failure.Unknown
        }
    }
}
