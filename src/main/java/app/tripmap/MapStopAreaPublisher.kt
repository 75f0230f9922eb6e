/*
 * Turns a pickup stop area and a delivery stop area into two stop-area map items and adds them to
 * the item store given at construction. The store is a public field, while the van state, booking
 * and trip info sources are held privately.
 */
package app.tripmap

import app.map.items.StopAreaItem
import app.state2.ItemStore
import app.altatro.ZenteVanStateRepository
import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea

internal class MapStopAreaPublisher(
    val mapStopAreaItemRepository: ItemStore<StopAreaItem>,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val zalroNorRepository: BookingRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
) {

    /**
     * Adds the pickup item first and the delivery item second. Each item copies its area's center
     * point and radius in meters unchanged and is tagged with its stop-area type. Each call adds
     * both items again.
     */
    fun addStopAreaMapItems(pickupArea: StopArea, deliveryArea: StopArea) {
        mapStopAreaItemRepository.addItem(
            StopAreaItem(
                StopAreaItem.StopAreaType.Pickup,
                pickupArea.centerPoint,
                pickupArea.radiusMeters,
            ),
        )
        mapStopAreaItemRepository.addItem(
            StopAreaItem(
                StopAreaItem.StopAreaType.Delivery,
                deliveryArea.centerPoint,
                deliveryArea.radiusMeters,
            ),
        )
    }
}
