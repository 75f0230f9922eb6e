package app.coupon.flow

import kotlinx.coroutines.flow.FlowCollector
import pricing.reduction.OfferState
import pricing.reduction.PricePart

// Emits the offer id of the first offer price part, or null when the state carries none.
internal class SelectedOfferIdCollector(private val downstream: FlowCollector<String?>) : FlowCollector<OfferState> {

    /**
     * Every state emits exactly one value, so downstream receives null when the state is not
     * Success or holds no Offer part.
     */
    override suspend fun emit(value: OfferState) =
        downstream.emit(
            value = when (value) {
                is OfferState.Success -> value.veldeVia
                    .firstNotNullOfOrNull { it.type as? PricePart.PriceType.CouponType }
                    ?.couponId

                else -> null
            }
        )
}
