/*
 * Result of checking whether a coupon can be redeemed: either `Redeemable` or one of five
 * `NotRedeemable` reasons, grouped so callers can treat every refusal alike.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

sealed interface CouponRedeemability {
    sealed interface NotRedeemable : CouponRedeemability {
        data object TooManyPassengers : NotRedeemable
        data object NotYetValid : NotRedeemable
        data object OutOfDayTimePeriods : NotRedeemable
        data object ServiceAreaMismatch : NotRedeemable
        data object Other : NotRedeemable
    }
    data object Redeemable : CouponRedeemability
}
