package app.trip.offers

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Carries only the booking and prebooking sources and a dispatcher; it makes no decision itself.
 */
class LastPrebookedTripWaitCondition(
    val zalroNorRepository: BookingRepository,
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val defaultDispatcher: CoroutineDispatcher
)
