/*
 * RxJava predicate that accepts a LocationAvailability only when it is Available and rejects every
 * other state.
 */
package app.greeting

import app.location4.LocationAvailability
import io.reactivex.rxjava3.functions.Predicate

object HasCurrentLocationPredicate : Predicate<LocationAvailability> {

    override fun test(currentCustomerLocation: LocationAvailability): Boolean =
        currentCustomerLocation is LocationAvailability.Available
}
