/*
 * Fetches the coupons available for the trip's selected offer, using the same steps as coupon
 * assignment but without a coupon code.
 */
package app.coupon.flow

import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import logging.Logger

/**
 * Trip data is read inside withContext on the trip-data use case's dispatcher, and the remote call
 * then runs in the caller's context. If the lookup yields Error, GetCouponsForOfferResult.Error is
 * returned and nothing is sent.
 */
internal suspend fun GetCouponsForOfferUseCase.getCouponsForOffer(): GetCouponsForOfferResult =
    when (val tripDataResult = kotlinx.coroutines.withContext(getTripDataForCoupon.defaultDispatcher) { getTripDataForCoupon.tripDataForCoupon("Getting coupons for offer") }) {
        is GetTripDataForCouponUseCase.TripDataResult.Success -> {
            val getCouponsForOffer = GetCouponsForOffer(
                tripId = tripDataResult.tripId,
                offerId = tripDataResult.offerId,
                serviceAreaUuid = tripDataResult.serviceAreaUuid,
                passengerCount = tripDataResult.passengerCount,
                passengerInfo = tripDataResult.passengerInfo,
                offerPrice = tripDataResult.offerPrice,
                startOfPickupWindow = tripDataResult.startOfPickupWindow,
            )

            Logger.info("Getting coupons for offer: $getCouponsForOffer")

            couponsForOfferRepository.getCouponsForOffer(getCouponsForOffer)
        }

        is GetTripDataForCouponUseCase.TripDataResult.Error -> GetCouponsForOfferResult.Error
    }
