/*
 * Formats Date values as timestamps with a single shared SimpleDateFormat, and exposes that same
 * instance through dateFormat.
 */
package app.util3

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateFormatting {
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'XXX", Locale.US)
    private val javaTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'XXX", Locale.US)

    /**
     * Reads back what formatIso writes.
     */
    val dateFormat: SimpleDateFormat get() = isoFormat

    /**
     * The pattern writes a literal Z and then the zone offset, and XXX prints a zero offset as Z,
     * so any trailing Z becomes +00:00.
     */
    fun formatIso(date: Date): String = isoFormat.format(date).replace(Regex("Z$"), "+00:00")
}
