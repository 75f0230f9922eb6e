/*
 * Decides, on each combined update of van state, booking request and trip info, whether the map
 * shows pickup and delivery stop areas. Areas are added only when both areas are known but no
 * exact stops are, and otherwise both area items are removed.
 */
package app.tripmap

import app.map.items.StopAreaItem
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class MapStopAreaPublisherLambda(private val handler: MapStopAreaPublisher) :
    suspend (ZenteVanState?, RequestTripInfo?, TripInfo?) -> Unit {

    override suspend operator fun invoke(
        zenteVanState: ZenteVanState?,
        requestTripInfo: RequestTripInfo?,
        tripInfo: TripInfo?
    ) {

        // A missing request or selected offer yields a null pair, which sends the Order case to
        // the removal branch.
        val (pickupStop, deliveryStop) =
            requestTripInfo?.selectedOffer?.let { it.pickupStop to it.deliveryStop } ?: null to null

        val (pickupArea, deliveryArea) =
            requestTripInfo?.selectedOffer?.let { it.pickupArea to it.deliveryArea } ?: null to null

        val (tripInfoPickupArea, tripInfoDeliveryArea) =
            tripInfo?.pickupStopArea to tripInfo?.deliveryStopArea

        when {
            zenteVanState is ZenteVanState.Order && pickupStop == null && deliveryStop == null
                    && pickupArea != null && deliveryArea != null ->
                handler.addStopAreaMapItems(pickupArea, deliveryArea)
            // Here the areas come from trip info rather than the offer. For example, trip info
            // with both areas and neither stop adds them.
            zenteVanState is ZenteVanState.WaitingForTripCommitment &&
                    tripInfo?.pickupStop == null && tripInfo?.deliveryStop == null
                    && tripInfoPickupArea != null && tripInfoDeliveryArea != null ->
                handler.addStopAreaMapItems(tripInfoPickupArea, tripInfoDeliveryArea)
            else -> {
                // Both ids are removed for every other combination, including a null van state or
                // stops that are already chosen.
                handler.mapStopAreaItemRepository
                    .removeItem(StopAreaItem.StopAreaType.Pickup.id)
                handler.mapStopAreaItemRepository
                    .removeItem(StopAreaItem.StopAreaType.Delivery.id)
            }
        }
    }
}
