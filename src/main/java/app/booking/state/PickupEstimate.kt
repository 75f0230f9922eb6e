/*
 * Models a selectable pickup option for an offer and turns it into user-facing text. Two variants
 * share the offer, selection, enabled, separator and delivery-range fields: Prebooked carries a
 * TemporalPhase for the departure start, and AdHoc carries a minute count. Each variant builds an
 * on-screen label and a separate accessibility content description from the same data, using
 * different string resources and formatting widths for the two. Both methods take a Context
 * because strings and the locale are read from it on each call.
 */
package app.booking.state

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import app.locale.LocaleUtils.currentLocale
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime

public sealed class PickupEstimate {
    public abstract val offer: Offer
    public abstract val isSelected: Boolean
    public abstract val isEnabled: Boolean
    public abstract val isSeparatorVisible: Boolean
    public abstract val deliveryTimeRange: ZonedTimeRange

    /**
     * Returns the on-screen label, while getContentDescription returns the spoken counterpart, so
     * a wording change in one usually needs the same change in the other.
     */
    public abstract fun getPickupEstimation(context: Context): String
    public abstract fun getContentDescription(context: Context): String

    public data class Prebooked(
        override val offer: Offer,
        override val isSelected: Boolean,
        override val isEnabled: Boolean,
        override val isSeparatorVisible: Boolean,
        override val deliveryTimeRange: ZonedTimeRange,
        public val departureStart: TemporalPhase,
    ) : PickupEstimate() {

        /**
         * The when is an expression with no else, so adding a TemporalPhase subtype breaks
         * compilation until it is handled here and in getContentDescription. BeforeToday and
         * AfterTomorrow share one branch that passes a date, with showYear set to false, plus a
         * time. Today and Tomorrow pass only the time to their own resources.
         */
        override fun getPickupEstimation(context: Context): String =
            when (departureStart) {
                is TemporalPhase.AfterTomorrow,
                is TemporalPhase.BeforeToday -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation,
                    departureStart.dateTime.formatZonedDateTime(
                        context = context,
                        showYear = false
                    ),
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
                is TemporalPhase.Today,
                -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_today,
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_tomorrow,
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
            }

        /**
         * Mirrors getPickupEstimation branch for branch, but uses the contentDescription resources
         * so screen readers get matching wording.
         */
        override fun getContentDescription(context: Context): String =
            when (departureStart) {
                is TemporalPhase.AfterTomorrow,
                is TemporalPhase.BeforeToday -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_contentDescription,
                    departureStart.dateTime.formatZonedDateTime(
                        context = context,
                        showYear = false
                    ),
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
                is TemporalPhase.Today,
                -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_today_contentDescription,
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_tomorrow_contentDescription,
                    departureStart.dateTime.formatZonedTime(context, currentLocale(context))
                )
            }
    }

    /**
     * Pickup expressed as a count of minutes, formatted through ICU MeasureFormat in the current
     * locale.
     */
    public data class AdHoc(
        override val offer: Offer,
        override val isSelected: Boolean,
        override val isEnabled: Boolean,
        override val isSeparatorVisible: Boolean,
        override val deliveryTimeRange: ZonedTimeRange,
        public val pickupEstimationMinutes: Long
    ) : PickupEstimate() {
        /**
         * Uses SHORT width, so 5 minutes in an English locale renders as "5 min" before it is
         * inserted into the resource.
         */
        override fun getPickupEstimation(context: Context): String =
            context.getString(
                R.string.ralviTo_pickUp_estimation,
                MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.SHORT).format(
                    Measure(pickupEstimationMinutes, MeasureUnit.MINUTE)
                )
            )

        /**
         * Uses WIDE width so the spoken text is spelled out, for example 5 becomes "5 minutes" in
         * English.
         */
        override fun getContentDescription(context: Context): String =
            context.getString(
                R.string.ralviTo_pickUp_estimation_contentDescription,
                MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.WIDE).format(
                    Measure(pickupEstimationMinutes, MeasureUnit.MINUTE)
                )
            )
    }
}
