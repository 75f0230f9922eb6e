/*
 * Declares the coupon operations in terms of the shared model types rather than the protobuf
 * messages used by CouponApi: assigning a coupon with or without an offer, listing the customer's
 * coupons and listing coupons for an offer. All four suspend, so callers need a coroutine.
 */
package app.coupon2

import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult

interface CouponRemoteService {

    suspend fun assignCoupon(request: AssignCoupon): AssignCouponResult
    suspend fun getCouponsForOffer(request: GetCouponsForOffer): GetCouponsForOfferResult
    suspend fun assignCouponWithOffer(request: AssignCouponWithOffer): AssignCouponWithOfferResult
    suspend fun getCustomerCoupons(): GetCouponsResult
}
