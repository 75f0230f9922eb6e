/*
 * Local backend stand-in (see LocalBackend): the coupon API `app/coupon2/CouponApi`,
 * `POST coupon/assign` and `GET coupon/customer`. Holds the coupons added to [held]; an assign
 * checks the code it is sent against them: an unknown code, a coupon past the end of its validity
 * period and one already assigned answer 400 with the matching AssignCouponError code, any other is
 * assigned to the customer and returned. The customer's coupons are those assigned. A relative
 * discount's percent goes out as the fraction the app reads ("0.25" for 25 %).
 * `POST coupon/offer/list` answers the customer's coupons still valid at the offer's pickup, each
 * with its redeemability for the offer (not yet valid, another service area, too many passengers);
 * `POST coupon/offer/assign` assigns a code as `coupon/assign` does and answers it with that
 * redeemability (errors as AssignCouponWithOfferError).
 */
package backend

import io.jallalio.protos.coupon.app.v2.AssignCoupon
import io.jallalio.protos.coupon.app.v2.AssignCouponError
import io.jallalio.protos.coupon.app.v2.AssignCouponResult
import io.jallalio.protos.coupon.app.v2.AssignCouponWithOffer
import io.jallalio.protos.coupon.app.v2.AssignCouponWithOfferError
import io.jallalio.protos.coupon.app.v2.AssignCouponWithOfferResult
import io.jallalio.protos.coupon.app.v2.CouponWithRedeemability
import io.jallalio.protos.coupon.app.v2.GetCouponsForOffer
import io.jallalio.protos.coupon.app.v2.GetCouponsForOfferResult
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.GetCouponsResult
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList

class CouponEndpoints(backend: LocalBackend, private val now: () -> LocalDateTime = LocalDateTime::now) {

    val held: MutableList<Coupon> = CopyOnWriteArrayList()
    val assigned: MutableList<Coupon> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "coupon/customer") {
            LocalBackend.Response.proto(GetCouponsResult(coupons = assigned.toList()))
        }
        backend.route("POST", "coupon/assign") { request ->
            val code = request.decode(AssignCoupon.ADAPTER).code
            val coupon = held.firstOrNull { it.code.equals(code, ignoreCase = true) }
            val until = coupon?.validity?.period?.until
            when {
                coupon == null -> error(AssignCouponError.Code.CODE_COUPON_CODE_INVALID, "unknown code $code")
                until != null && LocalDateTime.of(until.year, until.month, until.day, until.hour, until.minute) < now() ->
                    error(AssignCouponError.Code.CODE_COUPON_EXPIRED, "coupon $code expired")
                assigned.any { it.id == coupon.id } ->
                    error(AssignCouponError.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER, "coupon $code already assigned")
                else -> {
                    assigned.add(coupon)
                    LocalBackend.Response.proto(AssignCouponResult(assigned_coupon = coupon))
                }
            }
        }
        backend.route("POST", "coupon/offer/list") { request ->
            val offer = request.decode(GetCouponsForOffer.ADAPTER)
            val pickup = localTime(offer.start_of_pickup_window)
            val coupons = assigned.filter { coupon -> coupon.validity?.period?.until?.let { local(it) >= pickup } ?: true }
            LocalBackend.Response.proto(GetCouponsForOfferResult(coupons.map {
                withRedeemability(it, pickup, offer.service_area_uuid, offer.passenger_count)
            }))
        }
        backend.route("POST", "coupon/offer/assign") { request ->
            val offer = request.decode(AssignCouponWithOffer.ADAPTER)
            val coupon = held.firstOrNull { it.code.equals(offer.coupon_code, ignoreCase = true) }
            val until = coupon?.validity?.period?.until
            when {
                coupon == null -> offerError(AssignCouponWithOfferError.Code.CODE_COUPON_CODE_INVALID, "unknown code ${offer.coupon_code}")
                until != null && local(until) < now() ->
                    offerError(AssignCouponWithOfferError.Code.CODE_COUPON_EXPIRED, "coupon ${offer.coupon_code} expired")
                assigned.any { it.id == coupon.id } ->
                    offerError(AssignCouponWithOfferError.Code.CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER, "coupon ${offer.coupon_code} already assigned")
                else -> {
                    assigned.add(coupon)
                    LocalBackend.Response.proto(AssignCouponWithOfferResult(
                        withRedeemability(coupon, localTime(offer.start_of_pickup_window), offer.service_area_uuid, offer.passenger_count),
                    ))
                }
            }
        }
    }

    private fun local(time: io.jallalio.protos.coupon.app.v2.LocalDateTime) =
        LocalDateTime.of(time.year, time.month, time.day, time.hour, time.minute)

    private fun localTime(instant: Instant?) = instant?.atZone(ZoneId.systemDefault())?.toLocalDateTime() ?: now()

    /** The coupon with the first reason it can't be used for the offer, else redeemable. */
    private fun withRedeemability(coupon: Coupon, pickup: LocalDateTime, serviceAreaUuid: String, passengers: Int): CouponWithRedeemability {
        val validity = coupon.validity
        val from = validity?.period?.from
        val area = validity?.single_service_area?.service_area_uuid
        val max = validity?.max_passenger_count?.max
        val notRedeemable = when {
            from != null && local(from) > pickup -> CouponWithRedeemability.NotRedeemable(not_yet_valid = CouponWithRedeemability.NotRedeemable.NotYetValid())
            area != null && area != serviceAreaUuid ->
                CouponWithRedeemability.NotRedeemable(service_area_mismatch = CouponWithRedeemability.NotRedeemable.ServiceAreaMismatch())
            max != null && passengers > max ->
                CouponWithRedeemability.NotRedeemable(too_many_passengers = CouponWithRedeemability.NotRedeemable.TooManyPassengers())
            else -> null
        }
        return if (notRedeemable == null) {
            CouponWithRedeemability(coupon = coupon, redeemable = true, redeemable_coupon = CouponWithRedeemability.Redeemable())
        } else {
            CouponWithRedeemability(coupon = coupon, not_redeemable_coupon = notRedeemable)
        }
    }

    private fun offerError(code: AssignCouponWithOfferError.Code, message: String) =
        LocalBackend.Response(400, AssignCouponWithOfferError(code, message).encode(), "application/x-protobuf")

    private fun error(code: AssignCouponError.Code, message: String) =
        LocalBackend.Response(400, AssignCouponError(code, message).encode(), "application/x-protobuf")
}
