/*
 * Decides whether children's add-ons are available from two facts, and both must hold: the seat
 * parameters allow at least one child seat, and the preferences include at least one child.
 */
package trip.preferences

import app.booking.SeatParameters
import app.booking.TripPreferences

class ComputeChildrenAddOnsAvailable {

    /**
     * Checks whether children add-ons are available.
     */
    fun isChildrenAddOnsAvailable(
        preferences: TripPreferences,
        seatParameters: SeatParameters
    ): Boolean {
        val vehicleHasEvteZo = seatParameters.maxChildSeats > 0
        val childrenAreEntitledToAddOns = preferences.children > 0
        return vehicleHasEvteZo && childrenAreEntitledToAddOns
    }
}
