/*
 * Function object that always returns SATURDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object SaturdayProvider : () -> DayOfWeek by { DayOfWeek.SATURDAY }
