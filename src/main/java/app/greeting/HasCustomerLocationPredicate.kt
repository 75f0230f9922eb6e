/*
 * Uses the same test as HasCurrentLocationPredicate: an RxJava predicate that is true only for an
 * Available location.
 */
package app.greeting

import app.location4.LocationAvailability
import io.reactivex.rxjava3.functions.Predicate

object HasCustomerLocationPredicate : Predicate<LocationAvailability> {

    override fun test(currentCustomerLocation: LocationAvailability): Boolean =
        currentCustomerLocation is LocationAvailability.Available
}
