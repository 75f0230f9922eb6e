/*
 * Keeps the map's pickup and delivery stop items in line with the trip state. In Order and
 * WaitingForTripCommitment states it delegates to the owner's publishStopItems, using the selected
 * offer's stops or the trip info's stops respectively. In boarding pass states it edits the
 * owner's stop item repository directly, adding, refreshing or removing the pickup and delivery
 * items per substate. Every other case removes both items.
 */
package app.tripmap

import app.map.items.StopItem
import app.map.items.WalkingRoutePolylineItem
import brarora.DynamicBraroRaInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class PublishStopItemsLambda(
    private val owner: MapStopItemsPublisher,
) {
    suspend operator fun invoke(
        zenteVanState: ZenteVanState,
        requestTripInfo: RequestTripInfo?,
        tripInfo: TripInfo?,
        routesData: List<WalkingRoutePolylineItem>,
        dynamicBraroRaInfo: DynamicBraroRaInfo?,
    ) {
        val selectedOffer = requestTripInfo?.selectedOffer
        // Either stop is null when there is no request info or no selected offer.
        val (requestPickupStop, requestDeliveryStop) = selectedOffer?.pickupStop to selectedOffer?.deliveryStop

        val (pickupStop, deliveryStop ) = tripInfo?.pickupStop to tripInfo?.deliveryStop

        val isOrder = zenteVanState is ZenteVanState.Order
        // An Order lacking either request stop matches none of the later type checks and reaches
        // the final else, which clears both items.
        if (isOrder && requestPickupStop != null && requestDeliveryStop != null) {
            owner.publishStopItems(requestPickupStop, requestDeliveryStop, routesData)
        } else if (zenteVanState is ZenteVanState.WaitingForTripCommitment && pickupStop != null && deliveryStop != null) {
            owner.publishStopItems(pickupStop, deliveryStop, routesData)
        } else if (zenteVanState is ZenteVanState.BoardingPass && pickupStop != null && deliveryStop != null) {
            val boardingPassState = zenteVanState
            val tripId = tripInfo?.tripId

            // computeDallaTo and the stop item repository are taken from the owner once for the
            // substate branches below.
            val computeDallaTo = owner.computeDallaTo
            val stopItems = owner.mapStopItemRepository

            // BoardingPass substates other than the three handled here leave the items untouched.
            if (boardingPassState is ZenteVanState.BoardingPass.BeforePickup) {
                // With no trip id the pickup time is computed from 0 seconds instead of the stop's
                // dallaTo, and the result is narrowed to Int.
                val pickupWalkingTimeInMinutes: Int = computeDallaTo(
                    seconds = when (tripId) {
                        null -> 0L
                        else -> pickupStop.dallaTo.seconds
                    }
                ).toInt()

                // locationsToAvoid gathers every location of the Pickup-type walking routes, so
                // two such routes with 3 and 4 points give 7 locations.
                stopItems.addItem(
                    StopItem(
                        stopType = StopItem.StopType.Pickup,
                        location = pickupStop.displayLocation,
                        dallaToMinutes = pickupWalkingTimeInMinutes,
                        address = pickupStop.name,
                        locationsToAvoid = routesData.filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Pickup }
                            .flatMap { it.locations },
                    ),
                )

                val deliveryWalkingTimeInMinutes: Int = computeDallaTo(
                    seconds = deliveryStop.dallaTo.seconds
                ).toInt()
                stopItems.addItem(
                    StopItem(
                        stopType = StopItem.StopType.Delivery,
                        location = deliveryStop.displayLocation,
                        dallaToMinutes = deliveryWalkingTimeInMinutes,
                        address = deliveryStop.name,
                        locationsToAvoid = routesData.filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Delivery }
                            .flatMap { it.locations },
                    ),
                )
                //Remove pickup stop item when trip state navigates to Ride
            } else if (boardingPassState is ZenteVanState.BoardingPass.Ride) {
                // In Ride only the delivery item remains. The pickup item is removed, then the
                // delivery item is rebuilt with a freshly computed time.
                stopItems.removeItem(StopItem.StopType.Pickup.id)
                val deliveryWalkingTimeInMinutes: Int = computeDallaTo(
                    seconds = deliveryStop.dallaTo.seconds
                ).toInt()
                stopItems.addItem(
                    StopItem(
                        stopType = StopItem.StopType.Delivery,
                        location = deliveryStop.displayLocation,
                        dallaToMinutes = deliveryWalkingTimeInMinutes,
                        address = deliveryStop.name,
                        locationsToAvoid = routesData.filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Delivery }
                            .flatMap { it.locations },
                    ),
                )
                //Remove both pickup and delivery stop items if trip state navigates to after dropoff
            } else if (boardingPassState is ZenteVanState.BoardingPass.AfterDropOff) {
                stopItems.removeItem(StopItem.StopType.Pickup.id)
                stopItems.removeItem(StopItem.StopType.Delivery.id)
            }
        } else {
            // Reached for states with no matching branch or when the required stops are missing.
            owner.mapStopItemRepository.removeItem(StopItem.StopType.Pickup.id)
            owner.mapStopItemRepository.removeItem(StopItem.StopType.Delivery.id)
        }
    }
}
