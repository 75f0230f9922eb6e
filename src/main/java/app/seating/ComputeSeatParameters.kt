package app.seating

import app.booking.SeatParameters
import booking.VehicleGroup

/**
 * The most seats of each kind that one vehicle group offers; the given values when there is no
 * vehicle group.
 */
fun computeSeatParameters(
    vehicleGroups: List<VehicleGroup>,
    maxSeats: Int,
    maxChildSeats: Int,
    maxBoosterSeats: Int,
    maxWheelchairSeats: Int,
): SeatParameters =
    if (vehicleGroups.isEmpty()) {
        SeatParameters(maxSeats, maxChildSeats, maxBoosterSeats, maxWheelchairSeats)
    } else {
        SeatParameters(
            maxSeats = vehicleGroups.maxOf { it.seats },
            maxChildSeats = vehicleGroups.maxOf { it.childSeats },
            maxBoosterSeats = vehicleGroups.maxOf { it.boosterSeats },
            maxWheelchairSeats = vehicleGroups.maxOf { it.wheelchairSeats },
        )
    }
