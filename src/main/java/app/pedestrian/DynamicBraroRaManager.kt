package app.pedestrian

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.directions.state.DirectionsStore
import app.geo.SphericalDistance
import app.location.toLatLng
import app.location4.LocationAvailability
import app.location5.LocationViewModel
import app.tripmap.PickupProximityLambda
import brarora.DynamicBraroRaInfo
import brarora.DynamicBraroRaKey
import brarora.DynamicBraroRaRequest
import brarora.WalkingDirectionsCacheKey
import directions2.CalculateDirections
import directions2.DirectionsResult
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The dynamic pedestrian guidance (its callers: the trip map's
 * `GuidanceFlowFactory`, `PickupProximityLambda` and `ErrorHandlingLambda`). One guidance at a time:
 * while a request is active, the walking directions from the customer's current location to the
 * request's destination with its profile (the app's directions store), asked for again from the
 * current location once the customer is farther than the request's rerouting threshold from the
 * path. Emits null while no guidance runs.
 */
class DynamicBraroRaManager(
    private val walkingDirectionsRepository: DirectionsStore,
    private val locationRepository: LocationViewModel,
    defaultDispatcher: CoroutineDispatcher,
) {
    private val scope = createCoroutineScope(defaultDispatcher)
    private val request = MutableStateFlow<DynamicBraroRaRequest?>(null)
    private val info = MutableStateFlow<DynamicBraroRaInfo?>(null)

    init {
        @OptIn(ExperimentalCoroutinesApi::class)
        request.flatMapLatest { request -> if (request == null) flowOf(null) else guidance(request) }
            .onEach { info.value = it }
            .launchIn(scope)
    }

    fun states(): Flow<DynamicBraroRaInfo?> = info

    internal fun startGuidance(request: DynamicBraroRaRequest) {
        this.request.value = request
    }

    fun stopGuidance(key: DynamicBraroRaKey) {
        request.update { if (it?.key == key) null else it }
    }

    private fun guidance(request: DynamicBraroRaRequest): Flow<DynamicBraroRaInfo?> {
        var start: Location? = null
        var last: DynamicBraroRaInfo? = null
        return combine(locationRepository.locationState, walkingDirectionsRepository.getDirections()) { availability, directions ->
            val routeStart = start
            val route = routeStart?.let {
                directions[WalkingDirectionsCacheKey(it, request.destination, request.profile)] as? DirectionsResult.Success
            }
            if (route != null) {
                last = DynamicBraroRaInfo(request.key, request.tripId, route.path, route.duration.seconds)
            }
            val location = (availability as? LocationAvailability.Available)?.location
            // A failed request leaves no path: the start stands for it, so moving away asks again.
            if (location != null &&
                (routeStart == null || distanceToPath(location, route?.path ?: listOf(routeStart)) > request.reroutingThresholdInMeters)
            ) {
                start = location
                walkingDirectionsRepository.calculate(
                    CalculateDirections(location, request.destination, request.tripId, request.serviceAreaUuid, request.profile),
                )
            }
            last
        }
    }

    /** The distance in meters from [location] to the nearest point of [path]. */
    private fun distanceToPath(location: Location, path: List<Location>): Double {
        val point = location.toLatLng()
        if (path.size < 2) return path.minOf { SphericalDistance.computeDistance(point, it.toLatLng()) }
        // A segment of one point has no direction to project on (as the proximity check treats it).
        return path.zipWithNext { from, to -> from.toLatLng() to to.toLatLng() }.minOf { (start, end) ->
            if (start == end) SphericalDistance.computeDistance(point, start)
            else PickupProximityLambda.computeDistanceToSegment(point, start, end)
        }
    }
}
