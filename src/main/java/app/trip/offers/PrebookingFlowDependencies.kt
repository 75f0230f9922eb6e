package app.trip.offers

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shared inputs for the prebooking flows; BookingRefreshTrigger uses only zalroNorRepository
 * from here.
 */
class PrebookingFlowDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val defaultDispatcher: CoroutineDispatcher
)
