package app.greeting

import app.location4.LocationAvailability
import app.servicearea.cache.HamburgLocations
import io.jallalio.neptune.contract.model.isInside
import io.reactivex.rxjava3.functions.Function

/** True when the customer's location is known and lies in the airport area. */
object AirportMapper : Function<LocationAvailability, Boolean> {
    override fun apply(currentCustomerLocation: LocationAvailability): Boolean {
        if (currentCustomerLocation !is LocationAvailability.Available) return false
        val bounds = HamburgLocations.hamburgBounds
        return currentCustomerLocation.location.isInside(bounds.topLeft, bounds.bottomRight)
    }
}
