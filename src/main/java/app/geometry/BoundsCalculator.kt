/*
 * Reduces a list of vehicle groups to the largest count in each seat category, using the matching
 * caller-supplied fallback for any category when the list is empty.
 */
package app.geometry

import app.booking.SeatParameters
import booking.VehicleGroup

fun List<VehicleGroup>.computeBounds(
    maxSeatsFallback: Int,
    maxChildSeatsFallback: Int,
    maxBoosterSeatsFallback: Int,
    maxWheelchairSeatsFallback: Int
): SeatParameters {
    // Each maximum is taken on its own, so the four values may come from different groups: groups
    // (4 seats, 1 child seat) and (2 seats, 3 child seats) give 4 and 3.
    val maxSeats = maxByOrNull { it.seats }?.seats ?: maxSeatsFallback
    val maxChildSeats = maxByOrNull { it.childSeats }?.childSeats ?: maxChildSeatsFallback
    val maxBoosterSeats = maxByOrNull { it.boosterSeats }?.boosterSeats ?: maxBoosterSeatsFallback
    val maxWheelchairSeats = maxByOrNull { it.wheelchairSeats }?.wheelchairSeats ?: maxWheelchairSeatsFallback
    return SeatParameters(
        maxSeats,
        maxChildSeats,
        maxBoosterSeats,
        maxWheelchairSeats
    )
}
