package app.trip.offers

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Carries only the booking and prebooking sources and a dispatcher.
 */
class LastPrebookedTripWaitCondition(
    val zalroNorRepository: BookingRepository,
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Whether the booked trip has no prebooking yet (its caller:
     * `TripInfoFlowDependencies`): false once the prebooking info lists it, and while nothing is booked.
     */
    operator fun invoke(): Flow<Boolean> = combine(
        zalroNorRepository.getBookedTripId(),
        prebookingInfoRepository.publishedData,
    ) { bookedTripId, prebookingInfo ->
        bookedTripId != null && prebookingInfo?.prebookings.orEmpty().none { it.tripId == bookedTripId }
    }.flowOn(defaultDispatcher)
}
