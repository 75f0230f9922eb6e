/*
 * Collects day entries for the dayTimes builder, pairing each day with its own TimePeriodBuilder
 * in insertion order.
 */
package app.coupon4

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import java.time.DayOfWeek

typealias BuildableDayPeriod = Pair<Coupon.Validity.DayTimePeriod.Day, TimePeriodBuilder>

class DayTimePeriodBuilder {
    val entries: MutableList<BuildableDayPeriod> = mutableListOf()

    // Returns the new TimePeriodBuilder so the caller can set that day's periods; repeating a day
    // adds another entry.
    fun addDay(dayProvider: () -> DayOfWeek): TimePeriodBuilder {
        val timePeriodBuilder = TimePeriodBuilder()
        this.entries.add(
            Coupon.Validity.DayTimePeriod.Day.DayOfWeek(dayProvider()) to timePeriodBuilder
        )

        return timePeriodBuilder
    }
}
