/*
 * Holds a vehicle group's id, its service area ids and its seat count per seat kind.
 */
package booking

data class VehicleGroup(
    val id: String,
    val serviceAreas: List<String>,
    val seats: Int,
    val childSeats: Int,
    val boosterSeats: Int,
    val wheelchairSeats: Int,
)
