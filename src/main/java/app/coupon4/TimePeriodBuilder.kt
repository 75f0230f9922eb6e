package app.coupon4

/**
 * The time periods of one day of a coupon's validity, as pairs of "HH:mm" times ("24:00" is the
 * end of the day); dayTimes requires them to be set.
 */
class TimePeriodBuilder {
    var periods: List<Pair<String, String>>? = null

    fun period(period: Pair<String, String>) {
        periods = periods.orEmpty() + period
    }
}
