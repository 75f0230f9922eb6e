package app.greeting

import app.location4.LocationAvailability
import ui0.j_2

object HasCurrentLocationPredicate : j_2<LocationAvailability> {

    /**
     * Returns true only for Available; any other availability state yields false.
     */
    override fun test(currentCustomerLocation: LocationAvailability): Boolean =
        currentCustomerLocation is LocationAvailability.Available
}
