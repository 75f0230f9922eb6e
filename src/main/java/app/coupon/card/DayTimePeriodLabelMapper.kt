/*
 * Wraps CouponViewData.formatDayTimePeriod as a function object that turns one day-time period
 * into its localized label, using the held context.
 */
package app.coupon.card

import android.content.Context
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon

class DayTimePeriodLabelMapper(
    val state: CouponViewData,
    val context: Context,
) : (Coupon.Validity.DayTimePeriod) -> String {
    override fun invoke(dayTimePeriod: Coupon.Validity.DayTimePeriod) =
        CouponViewData.formatDayTimePeriod(dayTimePeriod, context)
}
