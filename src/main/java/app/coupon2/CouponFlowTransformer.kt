/*
 * Defines hooks that take a deferred coupon call and return another deferred call of the same
 * result type, so an implementation can wrap, replace or delay the call before the caller runs it.
 * The results use the shared model types, not the protobuf messages.
 */
package app.coupon2

import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult

interface CouponFlowTransformer {

    fun transformAssignCouponWithOffer(
        call: suspend () -> AssignCouponWithOfferResult
    ): suspend () -> AssignCouponWithOfferResult

    fun transformAssignCoupon(
        call: suspend () -> AssignCouponResult
    ): suspend () -> AssignCouponResult

    fun transformCustomerCoupons(
        call: suspend () -> GetCouponsResult
    ): suspend () -> GetCouponsResult

    fun transformCouponsForOffer(
        call: suspend () -> GetCouponsForOfferResult
    ): suspend () -> GetCouponsForOfferResult
}
