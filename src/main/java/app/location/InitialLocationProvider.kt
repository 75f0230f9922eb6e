/*
 * Picks a starting origin: the location held by LocationViewModel when it is non-null, otherwise
 * the first origin that InitialOriginFlow derives from the service-area state. A StateFlow replays
 * its current value on collection, so first() returns without waiting for a later update.
 * InitialOrigin records which source the coordinates came from, while getLocation returns them the
 * same way for every case.
 */
package app.location

import app.location5.LocationViewModel
import app.servicearea.cache.HamburgLocations
import app.servicearea.cache.ServiceAreaCache
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.first

class InitialLocationProvider(
    private val locationRepository: LocationViewModel,
    private val serviceAreaRepository: ServiceAreaCache,
) {
    /**
     * The device's last known location when there is one, else the default location of the
     * default service area (or the fixed default).
     */
    suspend operator fun invoke(): InitialOrigin =
        locationRepository.location?.let { InitialOrigin.CurrentLocation(it) }
            ?: InitialOriginFlow(serviceAreaRepository.getServiceAreasState(), this).first()

    sealed class InitialOrigin {
        abstract fun getLocation(): Location
        data class CurrentLocation(private val location: Location): InitialOrigin() {
            override fun getLocation(): Location {
                return location
            }
        }
        data object DefaultLocation : InitialOrigin() {
            /**
             * Used when no service area supplies a default location.
             */
            val DEFAULT_LOCATION: Location = HamburgLocations.hamburgCenter

            override fun getLocation(): Location {
                return DEFAULT_LOCATION
            }
        }
        data class DefaultLocationOfDefaultServiceArea(private val location: Location): InitialOrigin() {
            override fun getLocation(): Location {
                return location
            }
        }
    }
}
