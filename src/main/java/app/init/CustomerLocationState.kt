package app.init

import app.location4.LocationAvailability
import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The customer's latest location after the start: suspends until the location repository has a
 * fix taken after the call, then returns it.
 */
class CustomerLocationState(
    val locationRepository: LocationViewModel,
    val defaultDispatcher: CoroutineDispatcher
) {
    sealed class LocationState {
        data class Available(val location: Location): CustomerLocationState.LocationState()
        data object Unavailable: CustomerLocationState.LocationState()
    }

    suspend operator fun invoke(): LocationState {
        val startTime = System.currentTimeMillis()
        return withContext(defaultDispatcher) {
            val available = locationRepository.locationState
                .filterIsInstance<LocationAvailability.Available>()
                .first { it.location.time > startTime }
            Logger.debug("Location acquired $available")
            LocationState.Available(available.location)
        }
    }
}
