/*
 * Holds a location view model and a coroutine dispatcher. It also defines LocationState, which is
 * either an available Location or Unavailable.
 */
package app.init

import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.CoroutineDispatcher

class CustomerLocationState(
    val locationRepository: LocationViewModel,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Because it is sealed, a when over LocationState is exhaustive with just the Available and
     * Unavailable branches.
     */
    sealed class LocationState {
        data class Available(val location: Location): CustomerLocationState.LocationState()
        data object Unavailable: CustomerLocationState.LocationState()
    }
}
