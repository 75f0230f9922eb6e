/*
 * Wraps the minimised-item store with the origin-marker update that MapMarkersUpdateLambda uses.
 * It also exposes that store and several repositories for callers to use directly.
 */
package app.tripmap

import app.obmeria.BookingRepository
import app.map.items.MinimisedItem
import app.pusher2.PusherSyncSource
import app.state2.ItemStore
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

class MapMinimisedItemUpdater(
    val mapMinimisedItemRepository: ItemStore<MinimisedItem>,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getDynamicBraroRaToPickupInfo: GuidanceFlowFactory,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Adds an origin marker at the given location and then removes any delivery marker, so callers
     * get both changes from one call.
     */
    fun setOriginMarker(location: Location) {
        mapMinimisedItemRepository.addItem(
            MinimisedItem(
                minimisedType = MinimisedItem.MinimisedType.Origin,
                location = location,
            ),
        )
        mapMinimisedItemRepository.removeItem(MinimisedItem.MinimisedType.Delivery.id)
    }
}
