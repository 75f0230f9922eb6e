/*
 * Maps the app's coupon requests onto the v2 protobuf coupon API and converts the replies back
 * into neptune coupon models. Each public override hands a block to the CouponFlowTransformer and
 * invokes what it gets back. Inside that block, a private suspend helper builds the proto request,
 * calls CouponApi and converts the reply. Anything runCatchingSuspend reports as a failure becomes
 * the matching result type's from(...) error form.
 */
package app.coupon2

import app.coupon3.toNeptuneCoupon
import app.coupon3.toNeptuneCouponWithRedeemability
import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCoupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponError
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.AssignCouponWithOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOffer
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsResult

class CouponRemoteServiceImpl(
    private val apiClient: CouponApi,
    private val debugHelper: CouponFlowTransformer
) : CouponRemoteService {
    // Each call is wrapped by the debug helper; failures are turned into the result's error form.
    override suspend fun assignCoupon(coupon: AssignCoupon): AssignCouponResult = debugHelper.transformAssignCoupon {
        // getOrElse hands the caught Throwable to from together with the original request, so
        // callers get a result value rather than an exception.
        runCatchingSuspend { assignCouponSuspend(coupon) }.getOrElse {
            AssignCouponResult.from(coupon, it)
        }
    }.invoke()

    override suspend fun getCouponsForOffer(offer: GetCouponsForOffer): GetCouponsForOfferResult = debugHelper.transformCouponsForOffer {
        runCatchingSuspend { getCouponsForOfferSuspend(offer) }.getOrElse {
            GetCouponsForOfferResult.from(offer, it)
        }
    }.invoke()

    override suspend fun assignCouponWithOffer(offer: AssignCouponWithOffer): AssignCouponWithOfferResult = debugHelper.transformAssignCouponWithOffer {
        runCatchingSuspend { assignCouponWithOfferSuspend(offer) }.getOrElse {
            AssignCouponWithOfferResult.from(offer, it)
        }
    }.invoke()

    /**
     * There is no request here, so the error form is built from the Throwable alone.
     */
    override suspend fun getCustomerCoupons(): GetCouponsResult = debugHelper.transformCustomerCoupons {
        runCatchingSuspend { getCustomerCouponsSuspend() }.getOrElse {
            GetCouponsResult.from(it)
        }
    }.invoke()

    /**
     * The proto request carries only the coupon code. A null assigned_coupon throws at !! inside
     * runCatchingSuspend. A coupon that toNeptuneCoupon maps to null yields
     * AssignCouponError.General, which is therefore a subtype of AssignCouponResult.
     */
    private suspend fun assignCouponSuspend(coupon: AssignCoupon): AssignCouponResult =
        apiClient.assignCoupon(io.jallalio.protos.coupon.app.v2.AssignCoupon(coupon.code)).assigned_coupon!!
            .toNeptuneCoupon()
            ?.let { AssignCouponResult.Success(it) }
            ?: AssignCouponError.General

    /**
     * Proto constructor arguments are positional, so their order must match the message's field
     * order. passengerInfo and offerPrice are unpacked into proto PassengerInfo and Money. Null
     * handling mirrors assignCouponSuspend, using toNeptuneCouponWithRedeemability instead.
     */
    private suspend fun assignCouponWithOfferSuspend(offer: AssignCouponWithOffer): AssignCouponWithOfferResult =
        apiClient.assignCouponWithOffer(
            io.jallalio.protos.coupon.app.v2.AssignCouponWithOffer(
                offer.couponCode,
                offer.tripId,
                offer.offerId,
                offer.serviceAreaUuid,
                offer.passengerCount,
                with(offer.passengerInfo) { io.jallalio.protos.coupon.app.v2.PassengerInfo(adults, children) },
                with(offer.offerPrice) { io.jallalio.protos.coupon.app.v2.Money(amount, currency) },
                offer.startOfPickupWindow
            )
        ).coupon!!
            .toNeptuneCouponWithRedeemability()
            ?.let { AssignCouponWithOfferResult.Success(it) }
            ?: AssignCouponError.General

    /**
     * Coupons that fail conversion are dropped, so the list may be shorter than the reply, and an
     * empty reply still gives Success.
     */
    private suspend fun getCustomerCouponsSuspend(): GetCouponsResult =
        GetCouponsResult.Success(apiClient.getCustomerCoupons().coupons.mapNotNull { it.toNeptuneCoupon() })

    /**
     * Builds the same request as assignCouponWithOfferSuspend without the coupon code.
     * startOfPickupWindow in the result comes from the input offer, not the response.
     */
    private suspend fun getCouponsForOfferSuspend(offer: GetCouponsForOffer): GetCouponsForOfferResult =
        apiClient
            .getCouponsForOffer(
                io.jallalio.protos.coupon.app.v2.GetCouponsForOffer(
                    offer.tripId,
                    offer.offerId,
                    offer.serviceAreaUuid,
                    offer.passengerCount,
                    with(offer.passengerInfo) { io.jallalio.protos.coupon.app.v2.PassengerInfo(adults, children) },
                    with(offer.offerPrice) { io.jallalio.protos.coupon.app.v2.Money(amount, currency) },
                    offer.startOfPickupWindow
                )
            )
            .run { GetCouponsForOfferResult.Success(coupons.mapNotNull { it.toNeptuneCouponWithRedeemability() }, offer.startOfPickupWindow) }
}
