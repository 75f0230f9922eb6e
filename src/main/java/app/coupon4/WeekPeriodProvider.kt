/*
 * Supplies one day value covering MONDAY through SUNDAY, used in place of a single-weekday entry.
 */
package app.coupon4

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import java.time.DayOfWeek

object WeekPeriodProvider : () -> Coupon.Validity.DayTimePeriod.Day {
    override fun invoke(): Coupon.Validity.DayTimePeriod.Day {
        return Coupon.Validity.DayTimePeriod.Day.DaysPeriod(
            from = DayOfWeek.MONDAY,
            until = DayOfWeek.SUNDAY
        )
    }
}
