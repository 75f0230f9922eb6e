package app.init

import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Location
import rj0.b0_2

class CustomerLocationState(
    val locationRepository: LocationViewModel,
    val defaultDispatcher: b0_2
) {
    /**
     * Available always carries a location; Unavailable carries none.
     */
    sealed class LocationState {
        data class Available(val location: Location): CustomerLocationState.LocationState()
        data object Unavailable: CustomerLocationState.LocationState()
    }
}
