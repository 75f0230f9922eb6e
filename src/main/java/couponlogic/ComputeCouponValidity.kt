package couponlogic

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponValidity
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * A coupon's validity at a moment: used up, expired, valid in some days (not yet started) or
 * valid for some more days (counted in calendar days).
 */
class ComputeCouponValidity {
    operator fun invoke(coupon: Coupon, now: LocalDateTime): CouponValidity {
        val period = coupon.validity.period
        return when {
            coupon.usagesCount == coupon.validity.usagesMax -> CouponValidity.Invalid.Exhausted
            now > period.until -> CouponValidity.Invalid.Expired
            now < period.from -> CouponValidity.ValidIn(
                CouponValidity.Days.of(ChronoUnit.DAYS.between(now.toLocalDate(), period.from.toLocalDate()).toInt())
            )
            else -> CouponValidity.ValidFor(
                CouponValidity.Days.of(ChronoUnit.DAYS.between(now.toLocalDate(), period.until.toLocalDate()).toInt())
            )
        }
    }
}
