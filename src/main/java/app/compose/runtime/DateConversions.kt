package app.compose.runtime

import java.time.Instant
import java.util.Date

/** The same moment as a [Date], to the millisecond. */
fun Instant.toDate(): Date = Date.from(this)
