/*
 * Decides from one snapshot of van state, request trip info and trip info whether stop-area labels
 * are shown. In the Order state, labels come from the selected offer's areas. While waiting for
 * trip commitment with no concrete stops yet, labels come from the trip info's stop areas. In
 * every other case both labels are removed. Labels are built by the mapper and written to the
 * mapper's label store, so each update call fully sets the label state for its snapshot.
 */
package app.tripmap

import app.map.items.StopAreaLabelItem
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class StopAreaMapUpdater(
    private val zenteVanState: ZenteVanState,
    private val requestTripInfo: RequestTripInfo?,
    private val tripInfo: TripInfo?,
    private val stopAreaMapper: StopAreaLabelMapper,
) {
    fun update() {
        val requestPickupArea = requestTripInfo?.selectedOffer?.pickupArea
        val requestDeliveryArea = requestTripInfo?.selectedOffer?.deliveryArea
        val tripPickupArea = tripInfo?.pickupStopArea
        val tripDeliveryArea = tripInfo?.deliveryStopArea

        // Both offer areas must be non-null; an Order state with only a pickup area does not stop
        // here and moves on to the next checks.
        if (zenteVanState is ZenteVanState.Order && requestPickupArea != null && requestDeliveryArea != null) {
            stopAreaMapper.mapStopAreaLabelItemRepository.addItem(
                stopAreaMapper.createLabelItem(StopAreaLabelItem.StopAreaLabelType.Pickup, requestPickupArea)
            )
            stopAreaMapper.mapStopAreaLabelItemRepository.addItem(
                stopAreaMapper.createLabelItem(StopAreaLabelItem.StopAreaLabelType.Delivery, requestDeliveryArea)
            )
        } else {
            // Areas are labelled only while neither a pickup nor a delivery stop is assigned; once
            // tripInfo has either stop, this branch is skipped and the labels are removed.
            if (zenteVanState is ZenteVanState.WaitingForTripCommitment && tripInfo != null && tripInfo.pickupStop == null && tripInfo.deliveryStop == null && tripPickupArea != null && tripDeliveryArea != null) {
                stopAreaMapper.mapStopAreaLabelItemRepository.addItem(
                    stopAreaMapper.createLabelItem(StopAreaLabelItem.StopAreaLabelType.Pickup, tripPickupArea)
                )
                stopAreaMapper.mapStopAreaLabelItemRepository.addItem(
                    stopAreaMapper.createLabelItem(StopAreaLabelItem.StopAreaLabelType.Delivery, tripDeliveryArea)
                )
            } else {
                // Removal is keyed by the fixed type ids, not by a built item, so it needs no area
                // data.
                stopAreaMapper.mapStopAreaLabelItemRepository
                    .removeItem(StopAreaLabelItem.StopAreaLabelType.Pickup.id)
                stopAreaMapper.mapStopAreaLabelItemRepository
                    .removeItem(StopAreaLabelItem.StopAreaLabelType.Delivery.id)
            }
        }
    }
}
