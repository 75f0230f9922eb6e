/*
 * Carries the request data for assigning a coupon against a trip offer;
 * AssignCouponWithOfferResult.from puts it into the failure log message through its generated
 * toString.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import java.time.Instant

data class AssignCouponWithOffer(
    val couponCode: String,
    val tripId: String,
    val offerId: String,
    val serviceAreaUuid: String,
    val passengerCount: Int,
    val passengerInfo: PassengerInfo,
    val offerPrice: Money,
    val startOfPickupWindow: Instant
)
