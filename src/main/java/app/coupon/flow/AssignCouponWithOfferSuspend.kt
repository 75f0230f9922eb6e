/*
 * Assigns a coupon to the trip's selected offer. It reads the current trip data on the trip-data
 * use case's dispatcher, builds an assignment request from that data plus the coupon code, logs
 * the request and sends it through the coupon remote service. When the trip data is missing, it
 * returns a general assignment error without making any remote call.
 */
package app.coupon.flow

import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import logging.Logger

internal suspend fun AssignCouponWithOfferUseCase.assignCouponWithOffer(couponId: String): AssignCouponWithOfferResult =
    when (val tripDataResult = kotlinx.coroutines.withContext(getTripDataForCoupon.defaultDispatcher) { getTripDataForCoupon.tripDataForCoupon("Assigning coupon with offer") }) {
        is GetTripDataForCouponUseCase.TripDataResult.Success -> {
            // couponId becomes couponCode, and every other field is copied unchanged from the trip
            // data.
            val assignCouponWithOffer = AssignCouponWithOffer(
                couponCode = couponId,
                tripId = tripDataResult.tripId,
                offerId = tripDataResult.offerId,
                serviceAreaUuid = tripDataResult.serviceAreaUuid,
                passengerCount = tripDataResult.passengerCount,
                passengerInfo = tripDataResult.passengerInfo,
                offerPrice = tripDataResult.offerPrice,
                startOfPickupWindow = tripDataResult.startOfPickupWindow,
            )

            Logger.info("Assigning coupon with offer: $assignCouponWithOffer")

            couponsForOfferRepository.assignCouponWithOffer(assignCouponWithOffer)
        }

        is GetTripDataForCouponUseCase.TripDataResult.Error -> AssignCouponError.General
    }
