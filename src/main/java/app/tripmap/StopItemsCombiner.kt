/*
 * Chooses the walking route keys to build and where their trip data comes from, based on the
 * current ZenteVanState. In the Order state the data comes from the trip request and its selected
 * offer. In WaitingForTripCommitment and BoardingPass states it comes from TripInfo. Each key is
 * built by the DeliveryRouteFactory and stored under its polyline type, so the result holds at
 * most one pickup entry and one delivery entry. Missing data for the current state yields an empty
 * map.
 */
package app.tripmap

import brarora.DynamicBraroRaInfo
import brarora.WalkingDirectionsCacheKey
import app.map.items.WalkingRoutePolylineItem
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

/**
 * Create the walking routes based on the current [ZenteVanState].
 */
class StopItemsCombiner(
    private val stopItemFactory: DeliveryRouteFactory,
) {
    /**
     * The pickup entry is keyed here as Pickup. createDeliveryRoute returns a whole pair, so the
     * delivery entry's type and key both come from the factory.
     */
    suspend fun invoke(
        zenteVanState: ZenteVanState,
        requestTripInfo: RequestTripInfo?,
        tripInfo: TripInfo?,
        guidance: DynamicBraroRaInfo?,
    ): Map<WalkingRoutePolylineItem.WalkingRoutePolylineType, WalkingDirectionsCacheKey> {
        // A null request trip info makes both values null, so only the TripInfo-based branches can
        // match.
        val tripRequest = requestTripInfo?.tripRequest
        val selectedOffer = requestTripInfo?.selectedOffer

        // With no selected offer both stops become null, which rules out the Order branch.
        val (pickupStop, deliveryStop) =
            selectedOffer?.run { Pair(pickupStop, deliveryStop) } ?: Pair(null, null)
        // The TripInfo stops are copied into locals so the when conditions can smart-cast them to
        // non-null. A property read through tripInfo would not smart-cast.
        val tripInfoPickupStop = tripInfo?.pickupStop
        val tripInfoDeliveryStop = tripInfo?.deliveryStop

        // Branches are tried in order, and the first whose state and data all match wins. For
        // example, Order with a trip request but no selected offer falls through to else and
        // returns an empty map.
        return when {
            zenteVanState is ZenteVanState.Order && tripRequest != null &&
                    pickupStop != null && deliveryStop != null -> {
                val tripId = tripRequest.tripId
                val origin = tripRequest.origin
                val destination = tripRequest.destination
                val seatInfo = tripRequest.seatInfo
                val operationalServiceAreaUuid = tripRequest.serviceAreaUuid
                mapOf(
                    WalkingRoutePolylineItem.WalkingRoutePolylineType.Pickup to
                            stopItemFactory.createPickupWalkingRoute(
                                tripId = tripId,
                                origin = origin.location,
                                pickupStopLocation = pickupStop.displayLocation,
                                seatInfo = seatInfo,
                                operationalServiceAreaUuid = operationalServiceAreaUuid,
                            ),
                    stopItemFactory.createDeliveryRoute(
                        tripId = tripId,
                        destination = destination,
                        seatInfo = seatInfo,
                        deliveryStop = deliveryStop,
                        operationalServiceAreaUuid = operationalServiceAreaUuid
                    ),
                )
            }

            // Builds the same two routes as the Order branch, but every input comes from TripInfo
            // rather than the trip request.
            zenteVanState is ZenteVanState.WaitingForTripCommitment && tripInfo != null &&
                    tripInfoPickupStop != null && tripInfoDeliveryStop != null -> {
                val tripId = tripInfo.tripId
                val origin = tripInfo.origin
                val destination = tripInfo.destination
                val seatInfo = tripInfo.seatInfo
                val operationalServiceAreaUuid = tripInfo.serviceAreaUuid
                mapOf(
                    WalkingRoutePolylineItem.WalkingRoutePolylineType.Pickup to
                            stopItemFactory.createPickupWalkingRoute(
                                tripId = tripId,
                                origin = origin.location,
                                pickupStopLocation = tripInfoPickupStop.displayLocation,
                                seatInfo = seatInfo,
                                operationalServiceAreaUuid = operationalServiceAreaUuid,
                            ),
                    stopItemFactory.createDeliveryRoute(
                        tripId = tripId,
                        destination = destination,
                        seatInfo = seatInfo,
                        deliveryStop = tripInfoDeliveryStop,
                        operationalServiceAreaUuid = operationalServiceAreaUuid
                    ),
                )
            }

            // All BoardingPass phases share these null checks. The inner when then decides which
            // routes each phase gets.
            zenteVanState is ZenteVanState.BoardingPass && tripInfo != null &&
                    tripInfoPickupStop != null && tripInfoDeliveryStop != null -> {
                val tripId = tripInfo.tripId
                val origin = tripInfo.origin
                val destination = tripInfo.destination
                val seatInfo = tripInfo.seatInfo
                val operationalServiceAreaUuid = tripInfo.serviceAreaUuid
                // The inner when is used as an expression with no else, so these cases must cover
                // every BoardingPass subtype. In Ride and AfterDropOff only the delivery route is
                // built, never the pickup walk.
                when (zenteVanState) {
                    is ZenteVanState.BoardingPass.BeforePickup ->
                        when (tripId) {
                            // Before pickup with a null trip id, only the delivery route is built
                            // and the null id is passed on to it. With a non-null id both routes
                            // are built, and the id is smart-cast to non-null.
                            null -> mapOf(
                                stopItemFactory.createDeliveryRoute(
                                    tripId = tripId,
                                    destination = destination,
                                    seatInfo = seatInfo,
                                    deliveryStop = tripInfoDeliveryStop,
                                    operationalServiceAreaUuid = operationalServiceAreaUuid
                                )
                            )
                            else -> mapOf(
                                WalkingRoutePolylineItem.WalkingRoutePolylineType.Pickup to
                                        stopItemFactory.createPickupWalkingRoute(
                                            tripId = tripId,
                                            origin = origin.location,
                                            pickupStopLocation = tripInfoPickupStop.displayLocation,
                                            seatInfo = seatInfo,
                                            operationalServiceAreaUuid = operationalServiceAreaUuid
                                        ),
                                stopItemFactory.createDeliveryRoute(
                                    tripId = tripId,
                                    destination = destination,
                                    seatInfo = seatInfo,
                                    deliveryStop = tripInfoDeliveryStop,
                                    operationalServiceAreaUuid = operationalServiceAreaUuid
                                )
                            )
                        }

                    is ZenteVanState.BoardingPass.Ride,
                    is ZenteVanState.BoardingPass.AfterDropOff -> mapOf(
                        stopItemFactory.createDeliveryRoute(
                            tripId = tripId,
                            destination = destination,
                            seatInfo = seatInfo,
                            deliveryStop = tripInfoDeliveryStop,
                            operationalServiceAreaUuid = operationalServiceAreaUuid
                        )
                    )
                }
            }

            else -> emptyMap()
        }
    }
}
