/*
 * Wraps a coupon with its validity, service area, selection state and expansion flag, and turns
 * its restrictions into localized card text. describe shows one restriction, checked in order: day
 * times, then passenger count, then service area, else an empty string. isRestricted checks the
 * same three. Day-time periods are formatted by the companion's formatDayTimePeriod, which other
 * classes call directly, and a midnight-to-end-of-day period is shown as a full-day label.
 */
package app.coupon.card

import android.content.Context
import android.text.format.DateFormat
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import io.jallalio.neptune.shared.coupon.model.CouponValidity
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import app.locale.LocaleUtils
import app.datetime.timePattern

data class CouponViewData(
    val coupon: Coupon,
    val validity: CouponValidity,
    val serviceArea: CouponServiceArea,
    val selectState: CouponSelectState,
    val isExpanded: Boolean,
) {
    /**
     * True for every area except Any, so a single-area coupon counts as restricted.
     */
    val hasServiceAreaRestriction = serviceArea !is CouponServiceArea.Any

    fun describe(context: Context): String =
        when {
            // With exactly one period it is formatted in full; with two or more, singleOrNull
            // gives null and the generic day-times label is used instead.
            this.hasDayTimes() -> coupon.validity.dayTimes.singleOrNull()?.let { dayTimePeriod ->
                formatDayTimePeriod(dayTimePeriod, context)
            } ?: context.getString(R.string.couponCard_dayTimes)

            // This branch is reached only for a Max count, so passengerCountText returns non-null
            // here.
            this.hasPassengerCount() -> passengerCountText(context)!!

            this.hasServiceAreaRestriction -> serviceAreaText(context)

            else -> ""
        }

    /**
     * Checks the same three conditions as describe, which reaches its empty-string branch only
     * when this is false.
     */
    fun isRestricted(): Boolean = hasDayTimes() || hasPassengerCount() || hasServiceAreaRestriction

    /**
     * Gives null when any passenger count is allowed; for Max the number both picks the plural
     * form and fills the text, e.g. in English max 1 uses the singular form and max 3 the plural.
     */
    fun passengerCountText(context: Context) =
        when (val passengerCount: Coupon.Validity.PassengerCount = coupon.validity.passengerCount) {
            is Coupon.Validity.PassengerCount.Any -> null
            is Coupon.Validity.PassengerCount.Max ->
                context.resources.getQuantityString(
                    R.plurals.couponCard_passengerCount,
                    passengerCount.max,
                    passengerCount.max,
                )
        }

    /**
     * A single area is named in the context's language, else in its default language.
     */
    fun serviceAreaText(context: Context) =
        when (val area = serviceArea) {
            is CouponServiceArea.Any -> context.getString(R.string.couponCard_serviceArea_any)
            is CouponServiceArea.Single ->
                context.getString(
                    R.string.couponCard_serviceArea_single,
                    area.serviceArea.run { displayNames[LocaleUtils.getLocale(context).language] ?: displayNames[defaultLanguage] },
                )
        }

    fun hasDayTimes() = coupon.validity.dayTimes.isNotEmpty()

    fun hasPassengerCount(): Boolean =
        when (coupon.validity.passengerCount) {
            is Coupon.Validity.PassengerCount.Any -> false
            is Coupon.Validity.PassengerCount.Max -> true
        }

    /**
     * A not-applicable coupon is selectable only while its validity is ValidFor; both Selected and
     * Unselected count as selectable, and NonSelectable never does.
     */
    fun isSelectable(): Boolean =
        when (val selectState = selectState) {
            is CouponSelectState.NonApplicable -> validity is CouponValidity.ValidFor
            is CouponSelectState.Selectable -> true
            is CouponSelectState.NonSelectable -> false
        }

    companion object {
        /**
         * Midnight to end of day; formatDayTimePeriod compares each period to this with == and
         * shows the full-day label instead of a range.
         */
        val fullDayPeriod: Coupon.Validity.DayTimePeriod.TimePeriod =
            Coupon.Validity.DayTimePeriod.TimePeriod(
                Coupon.Validity.DayTimePeriod.LocalTime.Time(LocalTime.of(0, 0)),
                Coupon.Validity.DayTimePeriod.LocalTime.EndOfDay,
            )

        fun formatDayTimePeriod(
            dayTimePeriod: Coupon.Validity.DayTimePeriod,
            context: Context,
        ): String {
            // The day part is either a from–until range of short standalone weekday names or a
            // single short weekday name, in the context's locale.
            val day =
                when (val day = dayTimePeriod.day) {
                    is Coupon.Validity.DayTimePeriod.Day.DaysPeriod ->
                        context.getString(
                            R.string.couponCard_dayTimes_range,
                            day.from.getDisplayName(TextStyle.SHORT_STANDALONE, LocaleUtils.getLocale(context)),
                            day.until.getDisplayName(TextStyle.SHORT_STANDALONE, LocaleUtils.getLocale(context)),
                        )
                    is Coupon.Validity.DayTimePeriod.Day.DayOfWeek ->
                        day.dayOfWeek
                            .getDisplayName(TextStyle.SHORT_STANDALONE, LocaleUtils.getLocale(context))
                }
            // Each period becomes the full-day label or a from–until range, and the results are
            // joined with ", " into one string.
            val timePeriods =
                dayTimePeriod.timePeriods.map { period ->
                    if (period == fullDayPeriod) {
                        context.getString(R.string.couponCard_dayTimes_fullDay)
                    } else {
                        context.getString(
                            R.string.couponCard_dayTimes_range,
                            period.from.formatLocalTime(context),
                            period.until.formatLocalTime(context),
                        )
                    }
                }
            return context.getString(
                R.string.couponCard_dayTimes_dayTimePeriod,
                day,
                timePeriods.joinToString(separator = ", "),
            )
        }

        /**
         * Time values use the context's abbreviated time pattern in its locale. EndOfDay has no
         * java.time LocalTime equivalent, so it is written as 24:00 when the device uses the
         * 24-hour format, and as a string resource otherwise.
         */
        private fun Coupon.Validity.DayTimePeriod.LocalTime.formatLocalTime(
            context: Context,
        ) = when (this) {
            is Coupon.Validity.DayTimePeriod.LocalTime.Time -> {
                time.format(
                    DateTimeFormatter
                        .ofPattern(timePattern(context, abbreviated = true))
                        .withLocale(LocaleUtils.getLocale(context)),
                )
            }

            is Coupon.Validity.DayTimePeriod.LocalTime.EndOfDay ->
                if (DateFormat.is24HourFormat(context)) {
                    "24:00"
                } else {
                    context.getString(R.string.couponCard_dayTimes_endOfDay)
                }
        }
    }
}
