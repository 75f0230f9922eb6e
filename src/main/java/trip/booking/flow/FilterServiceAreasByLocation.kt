/*
 * Keeps only the vehicle groups whose service area list contains the given area's uuid.
 */
package trip.booking.flow

import booking.BookingParameters
import service.area.ServiceArea

class FilterServiceAreasByLocation() {
    /**
     * A null parameter set or null group list yields an empty list. A null area makes the check
     * look for a null uuid.
     */
    operator fun invoke(bookingParameters: BookingParameters?, serviceArea: ServiceArea?) =
        bookingParameters?.vehicleGroups?.filter { vehicleGroups ->
            vehicleGroups.serviceAreas.contains(serviceArea?.uuid)
        } ?: emptyList()
}
