package io.jallalio.neptune.shared.coupon.client.coupon.model

/**
 * Request to assign the coupon with this code to the customer; toString shows it in failure reports.
 */
data class AssignCoupon(val code: String)
