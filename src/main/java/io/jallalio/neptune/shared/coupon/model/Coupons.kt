/*
 * Covers the states of loading a coupon list: Initial, Loading, Error, or Loaded with the coupons.
 * The three objects print their bare names through toString.
 */
package io.jallalio.neptune.shared.coupon.model

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon

sealed class Coupons {
    data object Initial : Coupons() {
        override fun toString() = "Initial"
    }

    data object Loading : Coupons() {
        override fun toString() = "Loading"
    }

    data object Error : Coupons() {
        override fun toString() = "Error"
    }

    data class Loaded(val coupons: List<Coupon>) : Coupons()
}
