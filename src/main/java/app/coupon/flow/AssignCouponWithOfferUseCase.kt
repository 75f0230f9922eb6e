package app.coupon.flow

import javax.inject.Inject
import rj0.DefaultDispatcher
import app.coupon.client.CouponsForOfferRepository

/**
 * Holds dependencies only; the behaviour lives in the assignCouponWithOffer extension.
 */
internal class AssignCouponWithOfferUseCase @Inject constructor(
    val couponsForOfferRepository: CouponsForOfferRepository,
    val getTripDataForCoupon: GetTripDataForCouponUseCase,
    val defaultDispatcher: DefaultDispatcher,
)
