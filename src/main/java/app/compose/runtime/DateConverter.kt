package app.compose.runtime

import java.time.Instant
import java.util.Date

// Converts protobuf timestamps to java.util.Date.
object DateConverter {
    fun toDate(instant: Instant): Date = Date.from(instant)
}
