package app.greeting

import app.location4.LocationAvailability
import ui0.j_2

object HasCustomerLocationPredicate : j_2<LocationAvailability> {

    /**
     * Only Available passes; every other availability state yields false.
     */
    override fun test(currentCustomerLocation: LocationAvailability): Boolean =
        currentCustomerLocation is LocationAvailability.Available
}
