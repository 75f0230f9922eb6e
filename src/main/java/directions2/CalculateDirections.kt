package directions2

import io.jallalio.neptune.contract.model.Location

/**
 * Input for one route request; profile selects foot or wheelchair routing.
 */
data class CalculateDirections(
    val start: Location,
    val destination: Location,
    val tripId: String,
    val serviceAreaUuid: String,
    val profile: RouteProfile
) {
    /** The key under which the directions store keeps this request's result. */
    fun expectedResultKey() = brarora.WalkingDirectionsCacheKey(start, destination, profile)
}
