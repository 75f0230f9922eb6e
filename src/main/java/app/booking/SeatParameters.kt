/*
 * Holds upper limits for total, child, booster and wheelchair seat counts.
 */
package app.booking

data class SeatParameters(
    val maxSeats: Int,
    val maxChildSeats: Int,
    val maxBoosterSeats: Int,
    val maxWheelchairSeats: Int
)
