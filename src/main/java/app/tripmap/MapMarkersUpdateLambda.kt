/*
 * Keeps the origin and delivery markers in the minimised-item store in step with the trip-flow
 * state. It reads the request and selected offer from the booking state and the stops from the
 * trip info. The first matching branch then either sets the origin marker through
 * MapMinimisedItemUpdater, which also drops the delivery marker, or adds and removes items in the
 * store directly.
 */
package app.tripmap

import brarora.DynamicBraroRaInfo
import app.map.items.MinimisedItem
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class MapMarkersUpdateLambda(
    private val markerUpdater: MapMinimisedItemUpdater,
) {
    /**
     * Branch order matters because the when takes the first true condition. Any state or missing
     * data that fits none of the branches clears both markers.
     */
    suspend operator fun invoke(
        zenteVanState: ZenteVanState?,
        bookingRequestState: RequestTripInfo?,
        tripInfo: TripInfo?,
        braroRaInfo: DynamicBraroRaInfo?,
    ) {
        // Every value below is null-propagated, so a null booking state or trip info only makes
        // the matching branches fail.
        val tripRequest = bookingRequestState?.tripRequest
        val selectedOffer = bookingRequestState?.selectedOffer
        val offerPickupStop = selectedOffer?.pickupStop
        val offerDeliveryStop = selectedOffer?.deliveryStop

        val orderOriginStop = tripInfo?.pickupStop
        val orderDeliveryStop = tripInfo?.deliveryStop

        when {
            // Order with a complete offer: mark the requested origin.
            zenteVanState is ZenteVanState.Order &&
                tripRequest != null &&
                offerPickupStop != null &&
                offerDeliveryStop != null -> {
                // The marker goes at the request's origin location, not at the offer's pickup
                // stop; the offer stops are only checked for presence.
                markerUpdater.setOriginMarker(
                    tripRequest.origin.location,
                )
            }

            // Waiting for trip commitment: mark the trip's origin.
            zenteVanState is ZenteVanState.WaitingForTripCommitment &&
                orderOriginStop != null &&
                orderDeliveryStop != null -> {
                // The non-null assertion holds because orderOriginStop being non-null requires
                // tripInfo to be non-null.
                markerUpdater.setOriginMarker(
                    tripInfo!!.origin.location,
                )
            }

            // Before pickup: without a trip id both markers are removed.
            zenteVanState is ZenteVanState.BoardingPass.BeforePickup &&
                tripInfo != null -> {
                // For example, BeforePickup with a tripInfo whose tripId is null clears both
                // markers instead of showing the origin.
                if (tripInfo.tripId == null) {
                    markerUpdater.mapMinimisedItemRepository.removeItem(
                        MinimisedItem.MinimisedType.Origin.id,
                    )
                    markerUpdater.mapMinimisedItemRepository.removeItem(
                        MinimisedItem.MinimisedType.Delivery.id,
                    )
                } else {
                    markerUpdater.setOriginMarker(
                        tripInfo.origin.location,
                    )
                }
            }

            // After drop-off: only the delivery marker stays.
            zenteVanState is ZenteVanState.BoardingPass.AfterDropOff &&
                orderDeliveryStop != null -> {
                // The delivery marker is added at the delivery stop's display location before the
                // origin is removed.
                markerUpdater.mapMinimisedItemRepository.addItem(
                    MinimisedItem(
                        minimisedType = MinimisedItem.MinimisedType.Delivery,
                        location = orderDeliveryStop.displayLocation,
                    ),
                )
                markerUpdater.mapMinimisedItemRepository.removeItem(MinimisedItem.MinimisedType.Origin.id)
            }

            else -> {
                // This branch covers a null state, address selection, Preferences, Ride,
                // out-of-service-area, and any branch above whose data was incomplete.
                markerUpdater.mapMinimisedItemRepository.removeItem(
                    MinimisedItem.MinimisedType.Origin.id,
                )
                markerUpdater.mapMinimisedItemRepository.removeItem(
                    MinimisedItem.MinimisedType.Delivery.id,
                )
            }
        }
    }
}
