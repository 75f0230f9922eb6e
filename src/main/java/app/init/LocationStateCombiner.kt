package app.init

import io.jallalio.neptune.core.location.client.model.CustomerLocation
import app.location4.LocationResolution

/**
 * Maps the resolution state and the latest available location to a
 * [CustomerLocationState.LocationState].
 */
class LocationStateCombiner(
    val state: LocationResolution,
    val available: CustomerLocation.Available
) {

    /**
     * On ResolutionFailure the available location is discarded and Unavailable is returned.
     */
    fun combine() = when (state) {
        is LocationResolution.Resolved ->
            CustomerLocationState.LocationState.Available(available.location)
        is LocationResolution.ResolutionFailure ->
            CustomerLocationState.LocationState.Unavailable
    }
}
