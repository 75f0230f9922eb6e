/*
 * Function object that always returns MONDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object MondayProvider : () -> DayOfWeek by { DayOfWeek.MONDAY }
