package app.estimation

import java.time.Duration
import java.util.Date
import util.time.ClockProvider

/**
 * How many minutes from now a pickup is (the offer list's mapper shows an
 * ad-hoc offer's pickup as "in N min"): whole minutes between the clock's now and the pickup time;
 * a pickup already due gives zero or less, shown as it is.
 */
class ComputeTimeEstimation(private val clockProvider: ClockProvider) {

    fun estimate(pickupTime: Date): Long =
        Duration.between(clockProvider.clock.instant(), pickupTime.toInstant()).toMinutes()
}
