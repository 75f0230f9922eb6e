/*
 * Builds the coupon-limiting wrapper for offer listings as a reusable function object: given a
 * call and a limit, it returns a call that keeps the first limit coupons of a Success and passes
 * an Error through.
 */
package app.coupon2

import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult

object LimitOfferCouponsFactory : Function2<suspend () -> GetCouponsForOfferResult, Int, suspend () -> GetCouponsForOfferResult> {

    override fun invoke(
        oldMock: suspend () -> GetCouponsForOfferResult,
        limit: Int
    ): suspend () -> GetCouponsForOfferResult {
        return {
            val result = oldMock()
            when (result) {
                is GetCouponsForOfferResult.Success -> {
                    result.copy(coupons = result.coupons.take(limit))
                }

                is GetCouponsForOfferResult.Error -> {
                    result
                }
            }
        }
    }
}
