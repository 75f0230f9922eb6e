package repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import trip.cancellation.api.CancellationReasonsRepository
import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import trip.feedback.TelvoZoOption
import trip.feedback.TripCancellationReasons

/**
 * The cancellation feedback of the trip the customer cancelled last. [getTripCancellationReasons]
 * waits until a trip is cancelled ([onTripCancelled], told by the trip cancellation flow), takes
 * it and asks the backend which reasons to offer for it; [tripId] is that trip from then on.
 */
class TripCancellationReasonsRepository(
    private val cancellationReasonsRepository: CancellationReasonsRepository,
) {
    private val cancelledTrip = MutableStateFlow<CancelledTrip?>(null)

    lateinit var tripId: String
        private set

    fun onTripCancelled(tripId: String, isInExecution: Boolean) {
        cancelledTrip.value = CancelledTrip(tripId, isInExecution)
    }

    /**
     * Null when the backend offers no reasons (its error).
     */
    suspend fun getTripCancellationReasons(): SubmitResult.Success? {
        val trip = cancelledTrip.filterNotNull().first()
        // Taken once: a later screen does not ask again for the same trip.
        cancelledTrip.compareAndSet(trip, null)
        tripId = trip.tripId
        return cancellationReasonsRepository.getReasons(TripCancellationReasons(trip.isInExecution)) as? SubmitResult.Success
    }

    /**
     * Sends the chosen reason without further text; choosing the offered skip option sends a skip.
     */
    suspend fun submitCancelReason(reason: TelvoZoOption, result: SubmitResult.Success) =
        cancellationReasonsRepository.submitFeedback(
            if (reason.key == result.skip.key) {
                CancelReasons.Skip(tripId, result.reasons.map(TelvoZoOption::key), result.isInExecution)
            } else {
                CancelReasons.Reason(tripId, reason.key, result.reasons.map(TelvoZoOption::key), null, result.isInExecution)
            },
        )

    suspend fun submitFeedback(data: CancelReasons) = cancellationReasonsRepository.submitFeedback(data)

    private data class CancelledTrip(val tripId: String, val isInExecution: Boolean)
}
