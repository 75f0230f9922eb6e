/*
 * Pairs vehicle groups with service area outlines, as carried by BookingResult.Success.
 */
package booking

data class BookingParameters(
    val vehicleGroups: List<VehicleGroup>,
    val serviceAreaOutlines: List<ServiceAreaOutline>,
)
