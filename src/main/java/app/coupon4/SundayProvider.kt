/*
 * Function object that always returns SUNDAY, for DayTimePeriodBuilder.addDay.
 */
package app.coupon4

import java.time.DayOfWeek

object SundayProvider : () -> DayOfWeek by { DayOfWeek.SUNDAY }
