/*
 * Builder block that adds a single Monday-to-Sunday entry with two daily ranges, writing to
 * entries directly instead of calling addDay.
 */
package app.coupon4

object WeekdayTimesBlock : (DayTimePeriodBuilder) -> Unit {
    override fun invoke(dayBuilder: DayTimePeriodBuilder) {
        val timePeriodBuilder = TimePeriodBuilder()
        dayBuilder.entries.add(WeekPeriodProvider() to timePeriodBuilder)
        timePeriodBuilder.periods = listOf(
            "10:00" to "15:00",
            "20:00" to "23:00",
        )
    }
}
