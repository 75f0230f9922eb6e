/*
 * Holds the collaborators that the assignCouponWithOffer extension reads: the coupon remote
 * service, the trip-data use case and a dispatcher.
 */
package app.coupon.flow

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher
import app.coupon2.CouponRemoteService

internal class AssignCouponWithOfferUseCase @Inject constructor(
    val couponsForOfferRepository: CouponRemoteService,
    val getTripDataForCoupon: GetTripDataForCouponUseCase,
    val defaultDispatcher: DefaultDispatcher,
)
