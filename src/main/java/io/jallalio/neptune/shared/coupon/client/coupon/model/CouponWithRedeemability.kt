/*
 * Pairs a coupon with the result of its redeemability check.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

data class CouponWithRedeemability(
    val coupon: Coupon,
    val redeemability: CouponRedeemability,
)
