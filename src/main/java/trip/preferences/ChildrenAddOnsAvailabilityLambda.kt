/*
 * Gives a one-shot answer to whether children's add-ons are available, delegating to the
 * ComputeChildrenAddOnsAvailable held by ObserveChildrenAddOnsAvailability instead of observing
 * flows.
 */
package trip.preferences

import app.booking.SeatParameters
import app.booking.TripPreferences

class ChildrenAddOnsAvailabilityLambda(
    private val observer: ObserveChildrenAddOnsAvailability
) {
    operator fun invoke(preferences: TripPreferences, seatParameters: SeatParameters): Boolean =
        this.observer.computeChildrenAddOnsAvailable.isChildrenAddOnsAvailable(preferences, seatParameters)
}
