package app.tripmap

import app.obmeria.BookingRepository
import brarora.WalkingDirectionsCacheKey
import app.directions.state.DirectionsStore
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import directions2.CalculateDirections2
import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.map.model.WalkingRoutePolylineItem.WalkingRoutePolylineType
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import kotlinx.coroutines.CoroutineDispatcher

class DeliveryRouteFactory(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val zalroNorRepository: BookingRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val walkingDirectionsRepository: DirectionsStore,
    private val getDynamicBraroRaToPickupInfo: CurrentLocationCollector,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Routes from the stop's display location to originLocation, so originLocation is passed as
     * the walking destination. The pair is always tagged Delivery.
     */
    private fun createDeliveryRoute(
        originLocation: NamedLocation,
        info: SeatInfo,
        stop: Stop,
        tripId: String?,
        serviceAreaId: String?,
    ): Pair<WalkingRoutePolylineType, WalkingDirectionsCacheKey> {
        val type = WalkingRoutePolylineType.Delivery
        return type to createWalkingRoute(
            tripId = tripId,
            origin = stop.displayLocation,
            destination = originLocation.location,
            info = info,
            serviceAreaId = serviceAreaId,
        )
    }

    private fun createWalkingRoute(
        tripId: String?,
        origin: Location,
        destination: Location,
        info: SeatInfo,
        serviceAreaId: String?,
    ): WalkingDirectionsCacheKey {
        // One wheelchair seat is enough to switch to the wheelchair profile. Zero wheelchairs uses
        // the foot profile.
        val routeProfile = if (info.wheelchairs > 0) {
            RouteProfile.ProfileWheelchair
        } else {
            RouteProfile.ProfileFoot
        }

        val calculateDirections = CalculateDirections2(
            origin = origin,
            destination = destination,
            tripId = tripId,
            id = serviceAreaId,
            profile = routeProfile,
        )

        // The result is not returned here. Callers look it up in the store with the key below.
        walkingDirectionsRepository.calculate(calculateDirections)

        // The key comes from the same request handed to calculate, so it matches that calculation.
        return calculateDirections.expectedResultKey()
    }
}
