package app.trip.offers

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Inputs for the trip-info flow, including the prebooking wait condition and the dispatcher for
 * its work.
 */
class TripInfoFlowDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val shouldWaitForLastPrebookedTrip: LastPrebookedTripWaitCondition,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Whether the last ordered trip is still awaited (its caller:
     * `app.zentevan.TripStateSync`): while the flow is in its Order state a trip was booked, and
     * neither its trip info nor, for a prebooking, its prebooking has arrived yet.
     */
    operator fun invoke(): Flow<Boolean> = combine(
        zenteVanStateRepository.zenteVanState,
        zalroNorRepository.getBookedTripId(),
        tripInfoRepository.publishedData,
        shouldWaitForLastPrebookedTrip(),
    ) { state, bookedTripId, tripInfo, prebookingAwaited ->
        state is ZenteVanState.Order && bookedTripId != null && tripInfo?.tripId != bookedTripId && prebookingAwaited
    }.flowOn(defaultDispatcher)
}
