package app.coupon.flow

import javax.inject.Inject
import rj0.DefaultDispatcher
import app.coupon.client.CouponsForOfferRepository

/**
 * Holds dependencies only; the request is built in the getCouponsForOffer extension.
 */
internal class GetCouponsForOfferUseCase @Inject constructor(
    val couponsForOfferRepository: CouponsForOfferRepository,
    val getTripDataForCoupon: GetTripDataForCouponUseCase,
    val defaultDispatcher: DefaultDispatcher,
)
