/*
 * Builder block that adds a fixed weekly schedule to a DayTimePeriodBuilder, one entry per listed
 * day, with no entry for Friday.
 */
package app.coupon4

object OpeningHoursBlock : (DayTimePeriodBuilder) -> Unit {
    override fun invoke(dayBuilder: DayTimePeriodBuilder) {
        dayBuilder.addDay(dayProvider = MondayProvider).period("12:00" to "15:00")
        dayBuilder.addDay(dayProvider = TuesdayProvider).period("09:00" to "11:30")
        dayBuilder.addDay(dayProvider = WednesdayProvider).period("09:00" to "11:30")
        val thursday = dayBuilder.addDay(dayProvider = ThursdayProvider)
        // Thursday assigns periods directly so it can hold two ranges; dayTimes turns "24:00" into
        // end of day.
        thursday.periods = listOf(
            "10:00" to "11:30",
            "14:30" to "24:00",
        )
        dayBuilder.addDay(dayProvider = SaturdayProvider).period("00:00" to "24:00")
        dayBuilder.addDay(dayProvider = SundayProvider).period("00:00" to "24:00")
    }
}
