/*
 * Function object that always returns WEDNESDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object WednesdayProvider : () -> DayOfWeek by { DayOfWeek.WEDNESDAY }
