package time

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** This instant in the zone with the given id, such as "Europe/Berlin"; an unknown id throws. */
fun Instant.toZonedDateTime(zoneId: String): ZonedDateTime = atZone(ZoneId.of(zoneId))
