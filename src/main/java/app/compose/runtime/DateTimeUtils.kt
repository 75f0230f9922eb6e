package app.compose.runtime

import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    // The date moved forward by the given amount.
    fun plus(date: Date, amount: Long, unit: TimeUnit): Date = Date(date.time + unit.toMillis(amount))
}
