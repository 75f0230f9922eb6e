/*
 * Converts instants and time ranges into ZonedDateTime values in the injected clock's zone, and
 * reads today's date from that same clock. Each range conversion zones start and end separately
 * through toZonedDateTime, so both ends always share one zone.
 */
package app.time

import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import util.time.ClockProvider

import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

class ZonedDateTimeHelper(
    private val clockProvider: ClockProvider
) {

    fun toZonedDateTime(instant: Instant): ZonedDateTime =
        instant.atZone(clockProvider.clock.zone)

    /**
     * The old range's start and end are first turned into Instants, then zoned like any other
     * instant.
     */
    fun toZonedOldTimeRange(timeRangeOld: TimeRangeOld): ZonedTimeRange =
        ZonedTimeRange(
            start = toZonedDateTime(timeRangeOld.start.toInstant()),
            end = toZonedDateTime(timeRangeOld.end.toInstant())
        )

    fun toZonedTimeRange(timeRange: TimeRange): ZonedTimeRange =
        ZonedTimeRange(
            start = toZonedDateTime(timeRange.start),
            end = toZonedDateTime(timeRange.end)
        )

    /**
     * Reads the date through the clock itself, so a fixed clock always yields the same date.
     */
    fun today(): LocalDate =
        LocalDate.now(clockProvider.clock)
}
