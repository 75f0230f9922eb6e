/*
 * Models a selectable pickup option for an offer and renders it as a label and an accessibility
 * description, in parallel with PickupEstimate. Its variants, fields and string resources match
 * that class. The differences are that the locale comes from a separately imported currentLocale,
 * and that prebooked dates are formatted with preferRelativeDate set to false instead of showYear.
 * The two hierarchies are separate sealed types, so an instance of one cannot be used where the
 * other is expected.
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
import qh.currentLocale
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime

public sealed class PickupEstimateLegacy {
    public abstract val offer: Offer
    public abstract val isSelected: Boolean
    public abstract val isEnabled: Boolean
    public abstract val isSeparatorVisible: Boolean
    public abstract val deliveryTimeRange: ZonedTimeRange

    /**
     * Both text methods read resources and the locale from the given Context on each call, so
     * nothing is cached between calls.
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
    ) : PickupEstimateLegacy() {

        /**
         * This is an exhaustive when without else, so a new TemporalPhase subtype fails
         * compilation here. BeforeToday and AfterTomorrow share one branch that passes a date,
         * formatted with preferRelativeDate = false, plus a time. Today and Tomorrow pass only the
         * time to their own resources.
         */
        override fun getPickupEstimation(context: Context): String =
            when (departureStart) {
                is TemporalPhase.AfterTomorrow,
                is TemporalPhase.BeforeToday -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation,
                    departureStart.dateTime.formatZonedDateTime(
                        context = context,
                        preferRelativeDate = false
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
         * Uses the same branch layout as getPickupEstimation but with the contentDescription
         * resources, keeping spoken and shown text in step.
         */
        override fun getContentDescription(context: Context): String =
            when (departureStart) {
                is TemporalPhase.AfterTomorrow,
                is TemporalPhase.BeforeToday -> context.getString(
                    R.string.ralviTo_prebooking_pickUp_estimation_contentDescription,
                    departureStart.dateTime.formatZonedDateTime(
                        context = context,
                        preferRelativeDate = false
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
     * Pickup given as a minute count. It is a Long, so no narrowing happens before ICU formats it.
     */
    public data class AdHoc(
        override val offer: Offer,
        override val isSelected: Boolean,
        override val isEnabled: Boolean,
        override val isSeparatorVisible: Boolean,
        override val deliveryTimeRange: ZonedTimeRange,
        public val pickupEstimationMinutes: Long
    ) : PickupEstimateLegacy() {
        /**
         * SHORT width turns, for example, 12 minutes in English into "12 min", which is then
         * passed as the resource's format argument.
         */
        override fun getPickupEstimation(context: Context): String =
            context.getString(
                R.string.ralviTo_pickUp_estimation,
                MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.SHORT).format(
                    Measure(pickupEstimationMinutes, MeasureUnit.MINUTE)
                )
            )

        /**
         * WIDE width spells the unit out, for example 12 becomes "12 minutes" in English, which
         * suits screen readers.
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
