package app.coupon4

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.SlotEntry
import app.config.model.ConfigKey

/**
 * Configuration settings for mocked coupon functionality.
 */
object CouponMockConfig : SettingsSource {
    /**
     * Assigned last in init and holds every setting the coupon group created.
     */
    private val settings: List<SlotEntry<*>>

    override fun getSettings() = settings


    /** Defines the data set returned in Mock mode. */
    val mockDataSet: ConfigKey<CouponDataSet>

    /** Time delay in seconds to simulate API response latency. */
    val apiDelayInSeconds: ConfigKey<Long>

    /** Maximum number of coupons (-1 for no limit). */
    val couponCountLimit: ConfigKey<Int>

    /** Toggle error simulation for getCoupons. */
    val getCouponsForceError: ConfigKey<Boolean>

    /** Toggle error simulation for getCouponsForOffer. */
    val getCouponsForOfferForceError: ConfigKey<Boolean>

    init {
        val couponGroup = SettingsFactory(scope = "coupon")

        mockDataSet = couponGroup.createSetting(
            key = "mockData_coupon_dataSet",
            defaultValue = CouponDataSet.Variants,
        )

        // Allowed range is 0..20 seconds; the default 0 adds no simulated latency.
        apiDelayInSeconds = couponGroup.createSetting(
            key = "apiDelayInSeconds",
            defaultValue = 0L,
            min = 0L,
            max = 20L,
        )
        // -1 is the unlimited sentinel that readCouponLimit checks; otherwise the limit is 0..10
        // coupons.
        couponCountLimit = couponGroup.createSetting(
            key = "couponCountLimit",
            defaultValue = -1,
            min = -1,
            max = 10,
        )
        getCouponsForceError = couponGroup.createSetting(
            key = "getCoupons_forceError",
            defaultValue = false,
        )
        getCouponsForOfferForceError = couponGroup.createSetting(
            key = "getCouponsForOffer_forceError",
            defaultValue = false,
        )

        // Must stay after every createSetting call so the list includes all five settings.
        settings = couponGroup.entries
    }

    /**
     * Applies the coupon count limit to [coupons].
     */
    inline fun <T> applyCouponLimit(
        coupons: T,
        couponCount: CouponLimit,
        limiter: (T, Int) -> T
    ): T {
        // Unlimited returns coupons unchanged without invoking limiter; for example, Limited(3)
        // calls limiter(coupons, 3).
        return when (couponCount) {
            is CouponLimit.Unlimited -> coupons
            is CouponLimit.Limited -> limiter(coupons, couponCount.limit)
        }
    }
}
