/*
 * Models the three ways a caller can choose a coupon: none, one named coupon, or AutoSelection;
 * callers can branch on them exhaustively because the interface is sealed.
 */
package pricing.reduction

sealed interface CouponChoice {
    data object NoCoupon : CouponChoice                           // no coupon should be applied at all
    class SingleCoupon(val couponId: String) : CouponChoice {     // a certain coupon shall be applied
        /**
         * Two SingleCoupon values are equal exactly when their couponId strings match, and
         * hashCode uses only that id to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleCoupon) return false

            if (couponId != other.couponId) return false

            return true
        }

        override fun hashCode(): Int {
            return couponId.hashCode()
        }

        override fun toString(): String {
            return "SingleCoupon(couponId=$couponId)"
        }
    }
    data object AutoSelection : CouponChoice
}
