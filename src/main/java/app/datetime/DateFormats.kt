/*
 * Formats dates and times for display through three APIs: java.time formatters with an explicit
 * locale, legacy java.text formats for Date, and Android's DateUtils driven by bit flags. The time
 * helpers share timePattern, so they follow the device's 12/24-hour setting.
 */
package app.datetime

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

/**
 * formatZonedDate uses this MEDIUM style, while formatLocalDate uses LONG, so the same day comes
 * out at two different lengths.
 */
val mediumDateStyle = FormatStyle.MEDIUM

fun ZonedDateTime.formatZonedDate(locale: Locale): String =
  format(
    DateTimeFormatter
      .ofLocalizedDate(mediumDateStyle)
      .withLocale(locale),
  )

fun Date.formatLegacyDate(locale: Locale): String =
  DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(this)

fun LocalDateTime.formatLocalDate(locale: Locale): String =
  format(
    DateTimeFormatter
      .ofLocalizedDate(FormatStyle.LONG)
      .withLocale(locale),
  )

fun ZonedDateTime.formatZonedDateTime(
  context: Context,
  showYear: Boolean,
): String {
  // FORMAT_NO_YEAR leaves the year out, and FORMAT_SHOW_YEAR puts it in.
  val yearFlag =
    if (showYear) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR
  // The flags are bits joined with or; FORMAT_NUMERIC_DATE asks for a numeric date rather than a
  // month name.
  val flags = DateUtils.FORMAT_SHOW_DATE or
    yearFlag or
    DateUtils.FORMAT_NUMERIC_DATE

  // Only epoch millis reach DateUtils, so the zone of this ZonedDateTime is not passed on.
  return DateUtils.formatDateTime(
    context,
    toInstant().toEpochMilli(),
    flags,
  )
}

fun Date.formatLegacyDateTime(
  context: Context,
  locale: Locale,
  abbreviated: Boolean,
): String {
  // The result holds only a time, for example 14:05 or 2:05 PM.
  val timePattern = timePattern(context, abbreviated)
  return SimpleDateFormat(timePattern, locale).format(this)
}

/**
 * The flag is always true here, so 12-hour devices get the AM/PM marker.
 */
fun ZonedDateTime.formatZonedTime(
  context: Context,
  locale: Locale,
): String =
  format(
    DateTimeFormatter
      .ofPattern(timePattern(context, true))
      .withLocale(locale),
  )

// Follows the device's 12/24-hour setting; the AM/PM marker is only added on request.
fun timePattern(
  context: Context,
  abbreviated: Boolean,
): String =
  when {
    // The 24-hour setting wins over abbreviated, and the result is "HH:mm" whatever that flag
    // says.
    android.text.format.DateFormat.is24HourFormat(context) -> "HH:mm"
    abbreviated -> "h:mm a"
    else -> "h:mm"
  }
