/*
 * Keeps the map's origin, destination and extended destination markers in step with the booking
 * flow. It combines nine input flows; each time any of them emits, it casts the latest values by
 * position, picks one branch from the address selector anchor and the ZenteVanState, then edits
 * endpointSource.mapTripEndpointItemRepository directly or delegates to
 * endpointSource.updateTripEndpoints. The output carries only Unit, so collecting this flow is
 * what drives the updates, and markers change only while a collector is active.
 */
package app.tripmap

import io.jallalio.neptune.contract.model.NamedLocation
import app.trip.waypoints.SheetAnchor as AddressSelectorState
import app.map.items.TripEndpointItem
import app.map.items.TripEndpointItem.TripEndpointType
import app.map.items.WalkingRoutePolylineItem
import app.map.items.WalkingRoutePolylineItem.WalkingRoutePolylineType
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import app.booking.LocationSelection as AddressSelectionState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * flows must be in this exact order: ZenteVanState, AddressSelectorState, origin selection,
 * destination selection, origin and destination NamedLocation, RequestTripInfo, TripInfo, then the
 * walking route list. Fewer flows or a different order fails on the index or the cast.
 */
internal class TripEndpointFlowCombiner(
    private val flows: Array<Flow<*>>,
    private val endpointSource: MapTripEndpointItems,
) : Flow<Unit> {

    override suspend fun collect(flow2Collector: FlowCollector<Unit>) {

        // combineTransform waits until every flow has produced a value, then reruns this block
        // with the latest value of each, packed into an array in the same order as flows.
        combineTransform<Any?, Unit>(*flows) { arrayOfObjects ->

            val flowState = arrayOfObjects[0] as ZenteVanState
            val addressSelectorState = arrayOfObjects[1] as AddressSelectorState
            val originSelection = arrayOfObjects[2] as AddressSelectionState
            val destinationSelection = arrayOfObjects[3] as AddressSelectionState
            // Slots 4 to 7 use nullable casts, so a null there passes and each branch below checks
            // for it before use.
            val originNamedLocation = arrayOfObjects[4] as NamedLocation?
            val destinationNamedLocation = arrayOfObjects[5] as NamedLocation?
            val requestTripInfo = arrayOfObjects[6] as RequestTripInfo?
            val tripInfo = arrayOfObjects[7] as TripInfo?
            val walkingRouteItems = arrayOfObjects[8] as List<WalkingRoutePolylineItem>

            // Both are null when requestTripInfo is null, which rules out the Order branch;
            // selectedOffer alone may be null, leaving both stops null.
            val tripRequest = requestTripInfo?.tripRequest
            val selectedOffer = requestTripInfo?.selectedOffer

            val dropoffStop = tripInfo?.deliveryStop
            val isShowingTripRequest = addressSelectorState is AddressSelectorState.OriginAnchor
            val isShowingTripPlanning = flowState is ZenteVanState.Preferences

            val endpointItems = endpointSource.mapTripEndpointItemRepository

            // The anchor checks come before any ZenteVanState check, so under OriginAnchor or
            // DestinationAnchor the van state is ignored.
            if (isShowingTripRequest || addressSelectorState is AddressSelectorState.DestinationAnchor) {

                // Trip Request Endpoints
                if (isShowingTripRequest) {
                    // add or remove origin from map based on current selection and address selector state
                    if (
                        !(addressSelectorState.level.isAtLeast(AddressSelectorState.SheetLevel.SettledOnceLevel) ||
                                originSelection !is AddressSelectionState.Selected)
                    ) {
                        // Reached only when the sheet level is below SettledOnceLevel and the
                        // origin is Selected; a Selected origin with the sheet already settled
                        // once, or any unselected origin, removes the marker.
                        endpointItems.addItem(
                            TripEndpointItem(
                                tripEndpointType = TripEndpointType.Origin,
                                position = originSelection.location
                            )
                        )
                    } else {

                        endpointItems.removeItem(TripEndpointType.Origin.id)
                    }

                    // add or remove dest from map based on current selection
                    if (destinationSelection is AddressSelectionState.Selected) {
                        endpointItems.addItem(
                            TripEndpointItem(
                                tripEndpointType = TripEndpointType.Destination,
                                position = destinationSelection.location
                            )
                        )
                    } else {
                        endpointItems.removeItem(TripEndpointType.Destination.id)
                    }

                    // The extended destination marker belongs to boarding pass states, so both
                    // anchor branches clear it.
                    endpointItems.removeItem(TripEndpointType.DestinationExtended.id)

                } else if (addressSelectorState is AddressSelectorState.DestinationAnchor) {
                    // add or remove origin from map based on current selection
                    if (originSelection !is AddressSelectionState.Selected) {
                        endpointItems.removeItem(TripEndpointType.Origin.id)
                    } else {
                        endpointItems.addItem(
                            TripEndpointItem(
                                tripEndpointType = TripEndpointType.Origin,
                                position = originSelection.location
                            )
                        )
                    }

                    // add or remove dest from map based on current selection and address selector state
                    if (
                        !(addressSelectorState.level.isAtLeast(AddressSelectorState.SheetLevel.SettledOnceLevel) ||
                                destinationSelection !is AddressSelectionState.Selected)
                    ) {
                        // Same rule as the origin under OriginAnchor, applied to the destination;
                        // under this anchor the origin follows selection alone.
                        endpointItems.addItem(
                            TripEndpointItem(
                                tripEndpointType = TripEndpointType.Destination,
                                position = destinationSelection.location
                            )
                        )
                    } else {
                        endpointItems.removeItem(TripEndpointType.Destination.id)
                    }

                    endpointItems.removeItem(TripEndpointType.DestinationExtended.id)

                }
            } else if (isShowingTripPlanning && originNamedLocation != null && destinationNamedLocation != null) {
                // Runs only with no anchor, a Preferences state and both named locations set; if
                // either is null, no later branch matches Preferences and the else clears every
                // marker.
                endpointItems.addItem(
                    TripEndpointItem(
                        tripEndpointType = TripEndpointType.Origin,
                        position = originNamedLocation.location
                    )
                )
                endpointItems.addItem(
                    TripEndpointItem(
                        tripEndpointType = TripEndpointType.Destination,
                        position = destinationNamedLocation.location
                    )
                )
                endpointItems.removeItem(TripEndpointType.DestinationExtended.id)
            } else if (flowState is ZenteVanState.Order && tripRequest != null) {
                // In Order, endpoints come from the trip request and the stops from the selected
                // offer; with no selected offer both stops are passed as null.
                endpointSource.updateTripEndpoints(
                    origin = tripRequest.origin,
                    destination = tripRequest.destination,
                    pickupStop = selectedOffer?.pickupStop,
                    deliveryStop = selectedOffer?.deliveryStop,
                    walkingRoutePolylineItems = walkingRouteItems
                )
            } else if (flowState is ZenteVanState.WaitingForTripCommitment &&
                tripInfo != null
            ) {

                // Waiting for commitment runs the same update from TripInfo, with the delivery
                // stop read from tripInfo.deliveryStop.
                endpointSource.updateTripEndpoints(
                    origin = tripInfo.origin,
                    destination = tripInfo.destination,
                    pickupStop = tripInfo.pickupStop,
                    deliveryStop = dropoffStop,
                    walkingRoutePolylineItems = walkingRouteItems
                )
            } else if (flowState is ZenteVanState.BoardingPass &&
                tripInfo != null &&
                dropoffStop != null
            ) {
                // The marker sits at the trip destination, not at the delivery stop; without a
                // delivery stop this branch is skipped and the else clears every marker.
                val dropoffLocation = tripInfo.destination
                // Every boarding pass phase shows the extended drop-off endpoint
                when (flowState) {
                    is ZenteVanState.BoardingPass.BeforePickup,
                    is ZenteVanState.BoardingPass.Ride,
                    is ZenteVanState.BoardingPass.AfterDropOff,
                    -> {
                        // Origin and Destination are removed so the extended marker is the only
                        // endpoint shown.
                        endpointItems.removeItem(TripEndpointType.Origin.id)
                        endpointItems.removeItem(TripEndpointType.Destination.id)
                        // dallaToMinutes passes the stop's dallaTo seconds through
                        // endpointSource.computeDallaTo and truncates with toInt; locationsToAvoid
                        // gathers every point of the Delivery walking routes only, leaving other
                        // route types out.
                        endpointItems.addItem(
                            TripEndpointItem(
                                tripEndpointType = TripEndpointType.DestinationExtended,
                                position = dropoffLocation.location,
                                dallaToMinutes = endpointSource.computeDallaTo(
                                    dropoffStop.dallaTo.seconds
                                ).toInt(),
                                address = dropoffLocation.primaryAddress,
                                locationsToAvoid = walkingRouteItems
                                    .filter { it.walkingRoutePolylineType == WalkingRoutePolylineType.Delivery }
                                    .flatMap { it.locations }
                            )
                        )
                    }
                }
            } else {
                // Any other combination, including a matching state whose required data is null,
                // clears all three markers so no stale endpoint stays.
                endpointItems.removeItem(TripEndpointType.Origin.id)
                endpointItems.removeItem(TripEndpointType.Destination.id)
                endpointItems.removeItem(TripEndpointType.DestinationExtended.id)
            }
            // One Unit per combined update, whichever branch ran.
            emit(Unit)
        }.collect(flow2Collector)
    }
}
