/*
 * Function object that always returns THURSDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object ThursdayProvider : () -> DayOfWeek by { DayOfWeek.THURSDAY }
