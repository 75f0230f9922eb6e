package app.greeting

import app.location4.LocationAvailability
import io.reactivex.rxjava3.functions.Function

/** True when the customer's location is known and lies in the theater's area (HafenCity bound). */
object MehrTheaterMapper : Function<LocationAvailability, Boolean> {
    override fun apply(currentCustomerLocation: LocationAvailability): Boolean =
        InGreetingAreaCombiner.apply(false, currentCustomerLocation)
}
