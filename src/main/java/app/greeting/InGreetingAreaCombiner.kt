/*
 * RxJava BiFunction that reports whether an available customer location lies inside the HafenCity
 * bounds. It reads no stored state and writes none.
 */
package app.greeting

import app.location4.LocationAvailability
import io.jallalio.neptune.contract.model.isInside
import app.servicearea.cache.HamburgLocations
import io.reactivex.rxjava3.functions.BiFunction

object InGreetingAreaCombiner : BiFunction<Boolean, LocationAvailability, Boolean> {
    override fun apply(x: Boolean, currentCustomerLocation: LocationAvailability): Boolean = when {
        // A true x or any location that is not Available yields false.
        !x && currentCustomerLocation is LocationAvailability.Available -> {
            val location = currentCustomerLocation.location
            val bounds = HamburgLocations.hafenCityBounds
            location.isInside(bounds.topLeft, bounds.bottomRight)
        }
        else -> false
    }
}
