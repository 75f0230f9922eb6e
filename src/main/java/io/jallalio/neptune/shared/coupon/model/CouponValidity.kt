/*
 * Describes a coupon's validity: either invalid because it is expired or exhausted, or valid in or
 * for a number of Days.
 */
package io.jallalio.neptune.shared.coupon.model

sealed class CouponValidity {
    sealed class Invalid : CouponValidity() {
        data object Expired : Invalid()

        data object Exhausted : Invalid()
    }

    data class ValidIn(val days: Days) : CouponValidity()

    data class ValidFor(val days: Days) : CouponValidity()

    sealed class Days {
        data object Zero : Days()

        data class OnePlus(val count: Int) : Days()

        companion object {
            /**
             * A count of 0 gives Zero, and any other count, such as 3, gives OnePlus(3).
             */
            fun of(count: Int): Days = if (count == 0) Zero else OnePlus(count)
        }
    }
}
