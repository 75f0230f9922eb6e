package app.trip.offers

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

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
)
