/*
 * Starts walking-direction calculations and hands back the cache key under which each result is
 * expected. Both public methods go through createWalkingRoute, which picks a route profile from
 * the seat info, builds a CalculateDirections2 request, passes it to
 * walkingDirectionsRepository.calculate and returns that request's expectedResultKey. The pickup
 * variant returns the bare key, while the delivery variant pairs it with the Delivery polyline
 * type so callers can tell the routes apart.
 */
package app.tripmap

import app.obmeria.BookingRepository
import brarora.WalkingDirectionsCacheKey
import app.directions.state.DirectionsStore
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import directions2.CalculateDirections as CalculateDirections2
import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import app.map.items.WalkingRoutePolylineItem.WalkingRoutePolylineType
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import kotlinx.coroutines.CoroutineDispatcher

class DeliveryRouteFactory(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val zalroNorRepository: BookingRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val walkingDirectionsRepository: DirectionsStore,
    private val getDynamicBraroRaToPickupInfo: GuidanceFlowFactory,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /** The walking route from the trip's origin to the pickup stop. */
    fun createPickupWalkingRoute(
        tripId: String?,
        origin: Location,
        pickupStopLocation: Location,
        seatInfo: SeatInfo,
        operationalServiceAreaUuid: String?,
    ): WalkingDirectionsCacheKey = createWalkingRoute(tripId, origin, pickupStopLocation, seatInfo, operationalServiceAreaUuid)

    /**
     * Routes from the stop's display location to destination, so destination is passed as
     * the walking destination. The pair is always tagged Delivery.
     */
    fun createDeliveryRoute(
        destination: NamedLocation,
        seatInfo: SeatInfo,
        deliveryStop: Stop,
        tripId: String?,
        operationalServiceAreaUuid: String?,
    ): Pair<WalkingRoutePolylineType, WalkingDirectionsCacheKey> {
        val type = WalkingRoutePolylineType.Delivery
        return type to createWalkingRoute(
            tripId = tripId,
            origin = deliveryStop.displayLocation,
            destination = destination.location,
            info = seatInfo,
            serviceAreaId = operationalServiceAreaUuid,
        )
    }

    private fun createWalkingRoute(
        tripId: String?,
        origin: Location,
        destination: Location,
        info: SeatInfo,
        serviceAreaId: String?,
    ): WalkingDirectionsCacheKey {
        // Any wheelchair on the booking switches the whole route: wheelchairs of 1 or more gives
        // ProfileWheelchair, 0 gives ProfileFoot.
        val routeProfile = if (info.wheelchairs > 0) {
            RouteProfile.ProfileWheelchair
        } else {
            RouteProfile.ProfileFoot
        }

        // A null tripId or service area id becomes an empty string via orEmpty, so a request is
        // still built when either is missing.
        val calculateDirections = CalculateDirections2(
            start = origin,
            destination = destination,
            tripId = tripId.orEmpty(),
            serviceAreaUuid = serviceAreaId.orEmpty(),
            profile = routeProfile,
        )

        // The request goes to the repository before the key is read; no route is returned here,
        // only the key derived from this same request object.
        walkingDirectionsRepository.calculate(calculateDirections)

        return calculateDirections.expectedResultKey()
    }
}
