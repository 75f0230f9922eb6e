/*
 * Holds the inputs for looking up coupons for one offer: trip, offer, service area, passenger
 * details, price and pickup window start.
 */
package io.jallalio.neptune.shared.coupon.client.coupon.model

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import java.time.Instant

data class GetCouponsForOffer(
  val tripId: String,
  val offerId: String,
  val serviceAreaUuid: String,
  val passengerCount: Int,
  val passengerInfo: PassengerInfo,
  val offerPrice: Money,
  val startOfPickupWindow: Instant,
)
