/*
 * Function object that always returns TUESDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object TuesdayProvider : () -> DayOfWeek by { DayOfWeek.TUESDAY }
