/*
 * Keeps the trip endpoint markers in the map item store in step with whether both pickup and
 * delivery stops are known. With both stops, the separate origin and destination pins give way to
 * one extended destination marker carrying walking minutes, the destination address and the
 * delivery walking route points. Otherwise the two plain pins are written and any extended marker
 * is removed.
 */
package app.tripmap

import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import app.map.items.TripEndpointItem
import app.map.items.WalkingRoutePolylineItem
import app.pusher2.PusherSyncSource
import app.state2.ItemStore
import app.altatro.ZenteVanStateRepository
import app.walking.ComputeDallaTo
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop

/**
 * Computes the sequence of trip endpoint markers (origin pin, destination pin,
 * extended walking-destination marker) and writes them to the map item store.
 */
internal class MapTripEndpointItems(
    val mapTripEndpointItemRepository: ItemStore<TripEndpointItem>,
    val mapWalkingRoutePolylineItemRepository: ItemStore<WalkingRoutePolylineItem>,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripMapStateRepository: TripMapStateRepository,
    val tripPreferencesRepository: TripPreferencesRepository,
    val zalroNorRepository: BookingRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val updateMapTripEndpointItemsForAddressSelection: EmptyZenteVanHolder,
    val computeDallaTo: ComputeDallaTo,
) {
    /**
     * When both the pickup and the delivery stop are known, replaces the plain origin and
     * destination pins with the extended destination marker; otherwise writes the plain
     * origin and destination pins and removes the extended marker.
     */
    fun updateTripEndpoints(
        origin: NamedLocation,
        destination: NamedLocation,
        pickupStop: Stop?,
        deliveryStop: Stop?,
        walkingRoutePolylineItems: List<WalkingRoutePolylineItem>,
    ) {
        val deliveryStopLocal = deliveryStop
        // Both stops must be non-null; a single stop on its own falls to the plain-pin branch.
        if (pickupStop != null && deliveryStopLocal != null) {
            // The plain Origin and Destination pins are removed by id before the extended marker
            // is added, so they don't stay on the map alongside it.
            mapTripEndpointItemRepository.removeItem(TripEndpointItem.TripEndpointType.Origin.id)
            mapTripEndpointItemRepository.removeItem(TripEndpointItem.TripEndpointType.Destination.id)
            // Minutes come from passing the delivery stop's dallaTo seconds to computeDallaTo and
            // converting with toInt(). locationsToAvoid keeps only Delivery-type walking polylines
            // and flattens their points into one list, which is empty when no such polyline
            // exists.
            mapTripEndpointItemRepository.addItem(
                TripEndpointItem(
                    tripEndpointType = TripEndpointItem.TripEndpointType.DestinationExtended,
                    position = destination.location,
                    dallaToMinutes = computeDallaTo(deliveryStopLocal.dallaTo.seconds).toInt(),
                    address = destination.primaryAddress,
                    locationsToAvoid = walkingRoutePolylineItems
                        .filter { it.walkingRoutePolylineType == WalkingRoutePolylineItem.WalkingRoutePolylineType.Delivery }
                        .flatMap { it.locations },
                ),
            )
        } else {
            // Fallback when either stop is missing: these pins carry only a position, with no
            // minutes, address or points to avoid.
            mapTripEndpointItemRepository.addItem(
                TripEndpointItem(TripEndpointItem.TripEndpointType.Origin, origin.location),
            )
            mapTripEndpointItemRepository.addItem(
                TripEndpointItem(TripEndpointItem.TripEndpointType.Destination, destination.location),
            )
            // Removing DestinationExtended stops a marker from an earlier call that had both stops
            // from lingering once a stop becomes null.
            mapTripEndpointItemRepository.removeItem(TripEndpointItem.TripEndpointType.DestinationExtended.id)
        }
    }
}
