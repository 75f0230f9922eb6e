package app.trip3

import java.util.Date

class LaterDateSelector {
    // Uses the scheduled pickup only when it lies after the start of the pickup time range.
    fun laterOf(pickupStart: Date, actualEstimated: Date?): Date {
        // Equal dates do not count as after, so a tie returns the range start.
        if (actualEstimated != null && actualEstimated.after(pickupStart)) {
            return actualEstimated
        } else {
            return pickupStart
        }
    }
}
