/*
 * Local backend stand-in (see LocalBackend): the trip price reduction API `app/tripprice/PelbeVoApi`,
 * `POST calculate`. Each offer gets the coupon the request chooses among the customer's assigned
 * coupons (CouponEndpoints): the one named with a single coupon, the one saving most with auto
 * selection, none with no coupon. A relative discount (its percent held as a fraction, "0.25" for a
 * quarter, as the app reads it) is that share of the offer price, rounded to the cent; an absolute
 * one its amount, at most the price. The answer lists the price and the
 * discount as price parts, with the total discount and the effective price.
 */
package backend

import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.trippricereduction.app.v3.CalculateReduction
import io.jallalio.protos.trippricereduction.app.v3.CalculateReductionResult
import io.jallalio.protos.trippricereduction.app.v3.Money
import io.jallalio.protos.trippricereduction.app.v3.Offer
import io.jallalio.protos.trippricereduction.app.v3.OfferReduction
import io.jallalio.protos.trippricereduction.app.v3.PricePart
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList

class PriceReductionEndpoints(backend: LocalBackend, private val coupons: CouponEndpoints) {

    val requests: MutableList<CalculateReduction> = CopyOnWriteArrayList()

    init {
        backend.route("POST", "calculate") { request ->
            val body = request.decode(CalculateReduction.ADAPTER)
            requests.add(body)
            LocalBackend.Response.proto(CalculateReductionResult(offer_reductions = body.offers.map { reduce(body, it) }))
        }
    }

    private fun discount(coupon: Coupon, price: BigDecimal): BigDecimal {
        val relative = coupon.relative_discount
        val absolute = coupon.absolute_discount?.amount
        return when {
            relative != null -> price.multiply(BigDecimal(relative.percent)).setScale(2, RoundingMode.HALF_UP)
            absolute != null -> BigDecimal(absolute.amount).min(price)
            else -> BigDecimal.ZERO
        }
    }

    private fun reduce(body: CalculateReduction, offer: Offer): OfferReduction {
        val price = BigDecimal(offer.price!!.amount)
        val currency = offer.price!!.currency
        fun money(value: BigDecimal) = Money(value.setScale(2, RoundingMode.HALF_UP).toPlainString(), currency)
        val chosen = body.single_coupon?.let { single -> coupons.assigned.filter { it.id == single.coupon_id } }
            ?: if (body.auto_selection != null) coupons.assigned.toList() else emptyList()
        val coupon = chosen.maxByOrNull { discount(it, price) }
        val off = coupon?.let { discount(it, price) } ?: BigDecimal.ZERO
        return OfferReduction(
            offer_id = offer.id,
            offer_price = money(price),
            price_parts = listOfNotNull(
                PricePart(title = mapOf("en" to "Trip price"), price = money(price)),
                coupon?.let {
                    PricePart(title = mapOf("en" to "Coupon ${it.code}"), price = money(off), is_discount = true, coupon_type = PricePart.CouponType(it.id))
                },
            ),
            coupon_offerable = coupons.assigned.isNotEmpty(),
            total_discount = money(off),
            effective_price = money(price - off),
            signed_price_data = "${offer.id}:${money(price - off).amount}",
        )
    }
}
