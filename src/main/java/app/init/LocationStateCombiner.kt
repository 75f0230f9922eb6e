package app.init

import app.location4.LocationAvailability
import app.location4.LocationResolution

/**
 * Maps the resolution state and the latest available location to a
 * [CustomerLocationState.LocationState].
 */
class LocationStateCombiner(
    val state: LocationResolution,
    val available: LocationAvailability.Available
) {

    /**
     * On ResolutionFailure the available location is discarded and Unavailable is returned.
     */
    fun combine() = when (state) {
        is LocationResolution.Available ->
            CustomerLocationState.LocationState.Available(available.location)
        is LocationResolution.ResolutionFailure ->
            CustomerLocationState.LocationState.Unavailable
    }
}
