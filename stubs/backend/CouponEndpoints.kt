/*
 * Local backend stand-in (see LocalBackend): the coupon API `app/coupon2/CouponApi`,
 * `POST coupon/assign` and `GET coupon/customer`. Holds the coupons added to [held]; an assign
 * checks the code it is sent against them: an unknown code, a coupon past the end of its validity
 * period and one already assigned answer 400 with the matching AssignCouponError code, any other is
 * assigned to the customer and returned. The customer's coupons are those assigned.
 */
package backend

import io.jallalio.protos.coupon.app.v2.AssignCoupon
import io.jallalio.protos.coupon.app.v2.AssignCouponError
import io.jallalio.protos.coupon.app.v2.AssignCouponResult
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.GetCouponsResult
import java.time.LocalDateTime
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
    }

    private fun error(code: AssignCouponError.Code, message: String) =
        LocalBackend.Response(400, AssignCouponError(code, message).encode(), "application/x-protobuf")
}
