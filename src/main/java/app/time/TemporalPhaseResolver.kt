package app.time

import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import logging.Logger
import util.time.ClockProvider

import java.time.Instant
import java.time.ZonedDateTime

class TemporalPhaseResolver(
    val clockProvider: ClockProvider,
    private val dateTimeHelper: ZonedDateTimeHelper,
) {

    fun phaseOf(instant: Instant): TemporalPhase =
        phaseOfDateTime(dateTimeHelper.toZonedDateTime(instant))

    /**
     * Compares calendar dates in the clock's zone, not times of day. today() is read once per
     * call.
     */
    fun phaseOfDateTime(zonedDateTime: ZonedDateTime): TemporalPhase {
        val today = dateTimeHelper.today()
        return when {
            // Past dates are logged but still return a phase instead of failing.
            zonedDateTime.toLocalDate() < today -> {
                Logger.log("Selected date is before today: $zonedDateTime")
                TemporalPhase.BeforeToday(zonedDateTime)
            }
            zonedDateTime.toLocalDate() == today ->
                TemporalPhase.Today(zonedDateTime)

            zonedDateTime.toLocalDate() == today.plusDays(1) ->
                TemporalPhase.Tomorrow(zonedDateTime)

            // The four branches cover every date. The exception below is not expected to be
            // reached.
            zonedDateTime.toLocalDate() > today.plusDays(1) -> {
                Logger.log("Selected date is after tomorrow: $zonedDateTime")
                TemporalPhase.AfterTomorrow(zonedDateTime)
            }

            else -> throw IllegalArgumentException("Invalid date, tried to convert with: $zonedDateTime")
        }
    }
}
