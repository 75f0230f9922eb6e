/*
 * Models the coupon count limit read from settings, where a stored -1 means Unlimited and any
 * other value Limited.
 */
package app.coupon4

import app.config.SettingsReader

sealed interface CouponLimit {
    data object Unlimited : CouponLimit

    data class Limited(val limit: Int) : CouponLimit
}

fun SettingsReader.readCouponLimit(): CouponLimit {
    val limit = readValue(key = CouponMockConfig.couponCountLimit)

    return if (limit == -1) {
        CouponLimit.Unlimited
    } else {
        CouponLimit.Limited(limit = limit)
    }
}
